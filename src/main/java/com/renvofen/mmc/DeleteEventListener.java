/*
 * Positive-button handler of the recurring-event delete dialog. For a non-null, non-empty event
 * id, it copies host.deleteType into the shared delete state, attaches the event and runs
 * DeleteEventTask. A null or empty id only prints a message.
 */
package com.renvofen.mmc;

import android.content.DialogInterface;

final class DeleteEventListener implements DialogInterface.OnClickListener {
	final EventDeleteClickListener parent;

	DeleteEventListener(EventDeleteClickListener e) {
		parent = e;
	}

	@Override
	public final void onClick(DialogInterface dlg, int i) {
		if (parent.event.getId() != null) {
			if (!parent.event.getId().isEmpty())
			{
				// deleteType was set to 1 when the dialog was built, so the task deletes by
				// numeric id.
				parent.host.deleteState.position = parent.host.deleteType;
				parent.host.deleteState.data = parent.event;
				new DeleteEventTask(parent.host)
						.execute(new EventDeleteState[] { parent.host.deleteState });
			} else
				System.out.println("mid empty");

		} else
			System.out.println("mid null");
	}
}

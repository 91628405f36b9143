package com.renvofen.mmc;

import android.content.DialogInterface;
import android.util.Log;

import com.renvofen.mmc.organizer.EventData;

import java.io.File;

final class DeleteEventConfirmListener implements
		DialogInterface.OnClickListener {
	final EventDeleteClickListener parent;

	DeleteEventConfirmListener(EventDeleteClickListener e) {
		parent = e;
	}

	@Override
	public final void onClick(DialogInterface dlg, int i) {
		// The task starts only for a non-null, non-empty id. Position 1 selects delete-by-id. The
		// row is read for that id before the task can delete it.
		EventData eventData = null;
		if (parent.event.getId() != null) {
			if (!parent.event.getId().isEmpty())
			{
				eventData = parent.host.organizerDb.loadEvent(Long.parseLong(parent.event.getId()));
				parent.host.deleteState.position = 1;
				parent.host.deleteState.data = parent.event;
				new DeleteEventTask(parent.host)
						.execute(new EventDeleteState[] { parent.host.deleteState });
			} else
				System.out.println("mid empty");
		} else
			System.out.println("mid null");
		// The audio cleanup below uses the row read above, if any. It removes the attachment file
		// when both name and file exist.
		Log.e("Tag ", "event delete id " + parent.event.getId());
		if (eventData != null && eventData.getAudioFileName() != null
				&& !eventData.getAudioFileName().equals(""))// is
		// attachment
		// available
		{
			if (AppConfig.hasAudioFile(parent.host.getActivity(),
					eventData.getAudioFileName()))// is
			// audio
			// file
			// available
			{
				// The path has the form data/data/<package>/audioFile/<name>. For package com.x
				// and name a.3gp this gives data/data/com.x/audioFile/a.3gp.
				String path = "data/data/"
						+ parent.host.getActivity().getApplicationContext()
								.getPackageName() + "/audioFile/";
				path = path
						+ eventData.getAudioFileName();

				File file = new File(path);

				if (file.exists()) {

					// A failed file delete is only logged. The event delete has already been
					// started.
					if (file.delete()) {
						Log.e("Tag ", "file deleted");
					} else {
						Log.e("Tag ", "file not deleted");
					}
				}

			}
		}

	}
}

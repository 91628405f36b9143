/*
 * A Robolectric shadow that performs FileBackupHelper's backup and restore with plain Java file
 * I/O. It reads the helper's private mFiles and mFilesDir fields by reflection. performBackup
 * writes each listed file as one entity keyed by its file name. restoreEntity writes an entity's
 * bytes back to the file with that key in the same directory.
 */
package com.renvofen.mmc.organizer;

import android.app.backup.BackupDataInputStream;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** FileBackupHelper's file copy, native on the device and absent from Robolectric: each file whole as one entity. */
@Implements(FileBackupHelper.class)
public class ShadowFileBackupHelper {

	@RealObject
	FileBackupHelper helper;

	@Implementation
	protected void performBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
			throws IOException {
		// oldState and newState are neither read nor written, so every backup sends every file in
		// full; a listed file that is missing makes readAllBytes throw and ends the backup.
		for (String name : (String[]) ReflectionHelpers.getField(helper, "mFiles")) {
			byte[] bytes = Files.readAllBytes(new File((File) ReflectionHelpers.getField(helper, "mFilesDir"), name).toPath());
			data.writeEntityHeader(name, bytes.length);
			data.writeEntityData(bytes, bytes.length);
		}
	}

	@Implementation
	protected void restoreEntity(BackupDataInputStream data) throws IOException {
		// data.size() is the length of the current entity, so readFully takes exactly that entity.
		byte[] bytes = new byte[data.size()];
		new DataInputStream(data).readFully(bytes);
		// Files.write creates the file or truncates an existing one, so a restore replaces its
		// contents.
		Files.write(new File((File) ReflectionHelpers.getField(helper, "mFilesDir"), data.getKey()).toPath(), bytes);
	}
}

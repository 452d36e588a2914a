// Stand-in for the ABZipUnzip library; only ABUnzip (extract a zip file into a folder) is called.
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ABZipUnzip {
	public void ABUnzip(String zipFile, String destDir) throws IOException {
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				File f = new File(destDir, e.getName());
				if (e.isDirectory()) {
					f.mkdirs();
					continue;
				}
				f.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(f)) {
					in.transferTo(out);
				}
			}
		}
	}
}

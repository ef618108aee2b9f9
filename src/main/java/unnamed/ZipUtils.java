/*
 * Extracts the entries of a zip file into a target directory, creating folders as needed, and
 * returns true only when every kept entry was written; entries resolving outside the target are
 * skipped silently, and an error opening or reading the archive returns false.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    public static boolean unzip(File zipFile, File targetDirectory) {

        return unzip(zipFile.getPath(), targetDirectory.getPath());
    }

    public static boolean unzip(String zipFile, String targetDirectory) {

        int mode = StringUtils.flowMode;
        try {

            ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry ze;
            int count;
            boolean complete = true;
            byte[] buffer = new byte[16384];

            createDirectory(targetDirectory);
            // The trailing separator keeps a sibling such as target2 from passing the prefix check
            // for target.
            String targetPath = new File(targetDirectory).getCanonicalPath() + File.separator;

            while ((ze = zip.getNextEntry()) != null) {

                // skip entries that would land outside the target directory
                if (!new File(targetDirectory, ze.getName()).getCanonicalPath().startsWith(targetPath)) {

                    continue;
                }

                if (ze.isDirectory()) {

                    // Directory entries only need the folder; with flowMode non-zero they also
                    // reach the copy block below.
                    ensureDirectory(targetDirectory, ze.getName());
                    if (mode == 0) {
                        continue;
                    }
                }
                try {

                    // Parents are created first because a file entry may come before its directory
                    // entry, or have none.
                    ensureDirectory(new File(targetDirectory, ze.getName()).getParent(), "");
                    FileOutputStream output = new FileOutputStream(new File(targetDirectory, ze.getName()));
                    BufferedOutputStream bufferOutStream = new BufferedOutputStream(output);
                    // Copies the current entry in 16 KiB chunks; read returns -1 at the end of the
                    // entry, not the archive.
                    while ((count = zip.read(buffer)) != -1) {

                        bufferOutStream.write(buffer, 0, count);
                    }
                    bufferOutStream.close();
                    zip.closeEntry();
                    output.close();

                } catch (Throwable e) {
                    // an entry that cannot be written is skipped, and the unzip reports failure
                    complete = false;
                }
            }
            zip.close();
            return complete;

        } catch (Throwable e) {
        }
        return false;
    }

    private static void ensureDirectory(String targetDirectory, String name) {

        try {

            // Failures are ignored; a directory that could not be made later shows up as a write
            // failure for that entry.
            File dir = new File(targetDirectory, name);

            if (!dir.isDirectory()) {

                dir.mkdirs();
            }

        } catch (Throwable e) {
        }
    }

    private static void createDirectory(String targetDirectory) {

        ensureDirectory(targetDirectory, "");
    }
}

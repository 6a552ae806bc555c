package model;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class UpdateModel {

    private String filePath;
    private final String BACKUP_SUFFIX = ".backup";

    /**
     * Model to process updates
     * 
     * @param filePath
     */
    public UpdateModel(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Copies the current file to a backup file
     * 
     * @throws IOException
     */
    public void createBackup() throws IOException {
        // The backup always sits next to the file with ".backup" appended, e.g. "app.jar" gives
        // "app.jar.backup".
        if (new File(filePath + BACKUP_SUFFIX).exists()) {
            new File(filePath + BACKUP_SUFFIX).delete();
        }
        copyFile(filePath, filePath + BACKUP_SUFFIX);
    }

    /**
     * Reverses a backup
     */
    public void reverseBackup() {
        new File(filePath + BACKUP_SUFFIX).renameTo(new File(filePath));
    }

    /**
     * Deletes the software
     * 
     * @return boolean if software was successfully deleted
     */
    public boolean deleteSoftware() {
        boolean deleted = false;
        int count = 0;

        // Tries at most five times with no pause between attempts and stops at the first success.
        // Returns false only if all five fail.
        do {
            deleted = new File(filePath).delete();
            count++;
        } while (!deleted && count < 5);

        return deleted;
    }

    /**
     * Downloads the new Update file
     * 
     * @throws IOException
     */
    public void downloadUpdate(String url, JProgressBar pb, JLabel statusLabel) throws IOException {
        URL myURL = new URL(url);
        URLConnection urlCon = myURL.openConnection();
        urlCon.connect();
        InputStream inputStream = urlCon.getInputStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        // Buffers the downloaded data in a byte array in memory
        byte[] data = new byte[4096];
        int nRead;
        int count = 0;
        // The label text is read once as a template, so each update replaces "{0}" in the original
        // text rather than in the previous count.
        String statusTemplate = statusLabel.getText();
        try {
            while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                count += nRead;
                // The value is in bytes, so the bar's maximum must also be in bytes.
                pb.setValue(count);
                statusLabel.setText(statusTemplate.replace("{0}", Integer.toString(count)));
                buffer.write(data, 0, nRead);
            }
        } finally {
            // If a read fails, the stream is still closed and nothing is written, so the existing
            // file at filePath stays as it was.
            inputStream.close();
        }
        buffer.flush();

        // The whole download is held in memory and written in one go. An empty download writes
        // nothing and leaves the current file in place.
        writeByteToFile(buffer.toByteArray(), filePath);
    }

    /**
     * Starts the software with the given command
     * 
     * @param cmd
     * @throws IOException
     */
    public void startSoftware(String cmd) throws IOException {
        Runtime.getRuntime().exec(cmd);
    }

    /**
     * Writes a byte array into a file.
     * 
     * @param data
     * @param filePath
     * @return boolean if process was successful
     * @throws IOException
     */
    private boolean writeByteToFile(byte[] data, String filePath) throws IOException {
        // Zero-length data never creates or truncates the target file.
        if (data.length > 0) {
            FileOutputStream outStream = new FileOutputStream(new File(filePath));
            outStream.write(data, 0, data.length);
            outStream.close();
            return true;
        }

        return false;
    }

    /**
     * Makes a copy a file
     * 
     * @param source
     * @param destination
     * @return boolean if process was successful
     * @throws IOException
     */
    private boolean copyFile(String source, String destination) throws IOException {
        return writeByteToFile(getFileInByte(source), destination);
    }

    /**
     * Returns a file as byte array
     * 
     * @param sourceFilePath
     * @return a file as byte array
     * @throws IOException
     */
    private byte[] getFileInByte(String sourceFilePath) throws IOException {
        File file = new File(sourceFilePath);
        FileInputStream fileInputStream = new FileInputStream(file);

        byte byteArray[] = new byte[(int) file.length()];
        fileInputStream.read(byteArray);
        fileInputStream.close();

        return byteArray;
    }
}

/*
 * Exercises the recovery steps of UpdateModel. createBackup on a missing software file must throw
 * IOException. After a backup and a deletion, a failed download must still leave reverseBackup
 * able to restore the old bytes.
 */
package model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UpdateModelTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test(expected = IOException.class)
    public void missingSoftwareGetsNoBackup() throws IOException {
        new UpdateModel(new File(dir.getRoot(), "missing.jar").getPath()).createBackup();
    }

    @Test
    public void failedDownloadPutsTheBackupBack() throws IOException {
        File software = dir.newFile("app.jar");
        Files.write(software.toPath(), "old".getBytes());
        UpdateModel model = new UpdateModel(software.getPath());
        model.createBackup();
        assertTrue(model.deleteSoftware());
        // Binding to port 0 and then closing the socket leaves a loopback port with no listener,
        // so the connection made by downloadUpdate is refused.
        ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        closed.close();
        try {
            // fail is reached only if downloadUpdate returns normally; reverseBackup runs only
            // after the download has thrown.
            model.downloadUpdate("http://127.0.0.1:" + closed.getLocalPort() + "/update", new JProgressBar(), new JLabel("{0}"));
            fail();
        } catch (IOException expected) {
            model.reverseBackup();
        }
        assertArrayEquals("old".getBytes(), Files.readAllBytes(software.toPath()));
    }
}

/*
 * Builds a small progress window whose texts come from an MLS language bundle for the given
 * locale, and exposes its progress bar and status label so download code can update them. init
 * must run before getPb or getStatusJL, since both stay null until then.
 */
package view;

import com.cf.mls.MLS;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

public class UpdateView extends JFrame {

    private static final long serialVersionUID = -5053264490124185199L;

    private MLS mls;
    private JProgressBar pb;
    private JLabel statusJL;

    public UpdateView(Locale locale) {
        mls = new MLS("languageFiles/Progressbar", locale);
        mls.setToolTipDuration(-1);
    }

    /**
     * Initializes the view.
     * 
     * @param fileSize
     */
    public void init(int fileSize) {
        // Closing the window does nothing, so the user cannot dismiss it while the update runs.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        mls.addJFrame("window", this);

        JLabel progressJL = mls.generateJLabel("progressJL");
        statusJL = mls.generateJLabel("statusJL");
        // Only the {1} placeholder is filled here; any {0} stays in the label text for the
        // download code to replace with the byte count.
        statusJL.setText(statusJL.getText().replace("{1}", Integer.toString(fileSize)));

        // We multiply by 1024 because we work with kB
        pb = new JProgressBar(0, fileSize * 1024);
        pb.setValue(0);

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(250, 150));
        add(progressJL, BorderLayout.NORTH);
        add(pb, BorderLayout.CENTER);
        add(statusJL, BorderLayout.SOUTH);
        // pack must come before centering, because getWidth and getHeight are only set once the
        // frame is laid out.
        pack();

        Point center = new Point();
        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1920x1080 screen with the 250x150 window, this places it at (835, 465).
        center.setLocation(size.width / 2 - getWidth() / 2, size.height / 2 - getHeight() / 2);
        this.setLocation(center);
    }

    public void showMessage(String message) {
        // The dialog shows the text that mls.getMessage returns for the argument, not the argument
        // itself.
        JOptionPane.showMessageDialog(this, mls.getMessage(message));
    }

    /**
     * 
     * @return the JProgressbar
     */
    public JProgressBar getPb() {
        return pb;
    }

    /**
     * 
     * @return status JLabel for the JProgressbar
     */
    public JLabel getStatusJL() {
        return statusJL;
    }
}

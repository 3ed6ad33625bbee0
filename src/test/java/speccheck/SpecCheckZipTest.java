/*
 * Tests SpecCheck's ordering and reporting, and drives testAndZip through its real Swing dialogs.
 * start queues testAndZip on the event thread, and the test thread polls for showing dialogs and
 * clicks their buttons. Each answer call handles one dialog, so the calls must follow the order in
 * which testAndZip shows them.
 */
package speccheck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipFile;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import hw2.SpecChecker;

public class SpecCheckZipTest
{
  // A file of this project, relative to the working directory as a student's files are.
  private static final String FILE = "src/test/resources/hw2/CS227Baseball.java";

  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  /**
   * A tester whose orders run against its method names; the second test fails with no message.
   */
  public static class Ordered
  {
    /**
     * The orders run against the method names, so the report shows the sort comes from the
     * annotation.
     */
    @SpecCheckTest(order = 1)
    @Test
    public void a()
    {
      // This exception has no message, so grade reports its toString instead.
      throw new IllegalStateException();
    }

    @SpecCheckTest(order = 0)
    @Test
    public void b()
    {
    }
  }

  @Test
  public void gradeRunsInOrderAndShowsBareExceptions()
  {
    assertEquals("b: passed\na: FAILED\n    java.lang.IllegalStateException\n1 out of 2 tests pass.", SpecCheck.grade(Ordered.class));
  }

  /**
   * Searches the component tree depth first and returns the first button with that text, or null.
   */
  private static JButton findButton(Container container, String text)
  {
    for (Component c : container.getComponents())
    {
      if (c instanceof JButton && text.equals(((JButton) c).getText()))
      {
        return (JButton) c;
      }
      if (c instanceof Container)
      {
        JButton found = findButton((Container) c, text);

        if (found != null)
        {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Waits for a showing option pane, clicks its button with the given label as a user would, and
   * returns the pane's message.
   */
  private static String answer(String label) throws Exception
  {
    // Polls for up to about 60 seconds: 600 tries, 100 ms apart.
    for (int i = 0; i < 600; i++)
    {
      for (Window window : Window.getWindows())
      {
        if (window.isShowing() && window instanceof JDialog)
        {
          // The cast assumes the option pane is the dialog's first content component.
          JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
          // The label key is looked up through UIManager, so the button is found whatever text the
          // look and feel uses.
          JButton button = findButton(pane, UIManager.getString(label));

          // The click runs on the event thread, which closes the modal dialog and lets testAndZip
          // go on.
          SwingUtilities.invokeAndWait(() -> button.doClick());
          return pane.getMessage().toString();
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError("No dialog was shown.");
  }

  /**
   * Queues testAndZip on the event thread, as SpecChecker.main does.
   */
  private static void start(String zipName, String file)
  {
    // invokeLater returns at once, leaving the test thread free to answer the dialogs that
    // testAndZip blocks on.
    SwingUtilities.invokeLater(() -> SpecCheck.testAndZip(SpecChecker.class, zipName, "hw2", file));
  }

  @Test
  public void yesWritesTheZip() throws Exception
  {
    String zipName = temp.getRoot() + "/SUBMIT_THIS_hw2";

    start(zipName, FILE);
    assertTrue(answer("OptionPane.yesButtonText").contains("out of 2 tests pass."));
    // The second dialog confirms the write and gives the absolute path.
    assertTrue(answer("OptionPane.okButtonText").contains(zipName + ".zip"));

    try (ZipFile zip = new ZipFile(zipName + ".zip"))
    {
      // The entry is named by the relative path exactly as it was passed in.
      assertArrayEquals(Files.readAllBytes(Paths.get(FILE)), zip.getInputStream(zip.getEntry(FILE)).readAllBytes());
    }
  }

  @Test
  public void missingFileWritesNoZip() throws Exception
  {
    String zipName = temp.getRoot() + "/SUBMIT_THIS_hw2";

    start(zipName, "src/hw2/Missing.java");
    answer("OptionPane.yesButtonText");
    assertTrue(answer("OptionPane.okButtonText").contains("src/hw2/Missing.java"));
    // The missing file is found before the zip stream is opened, so no file is created.
    assertFalse(new File(zipName + ".zip").exists());
  }
}

package speccheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.Runner;
import org.junit.runner.notification.Failure;

/**
 * Runs a checker's JUnit 4 tests and reports them to the student, in text or with dialogs.
 */
public class SpecCheck
{
  /**
   * Runs the tester's tests in SpecCheckTest order, lower first, and returns the report: a line
   * per test, its failure message under it, and the count of passing tests last.
   */
  public static String grade(Class<?> tester)
  {
    // The tests run in their SpecCheckTest order, not in name order. e.g. order 0 runs before
    // order 1, whatever the method names.
    Runner runner = Request.aClass(tester).sortWith(new Comparator<Description>()
    {
      @Override
      public int compare(Description a, Description b)
      {
        // Every test in the tester needs @SpecCheckTest. Without it getAnnotation gives null and
        // the sort throws NullPointerException.
        return Integer.compare(a.getAnnotation(SpecCheckTest.class).order(), b.getAnnotation(SpecCheckTest.class).order());
      }
    }).getRunner();
    // The list comes from the sorted runner, so the report lines follow the order the tests ran
    // in.
    List<Description> tests = runner.getDescription().getChildren();
    Result result = new JUnitCore().run(runner);

    String report = "";
    int passed = 0;

    for (Description test : tests)
    {
      Failure failure = null;

      // All failures are scanned for each test. If one test has several failures, the last one is
      // reported.
      for (Failure f : result.getFailures())
      {
        if (f.getDescription().equals(test))
        {
          failure = f;
        }
      }

      if (failure == null)
      {
        report += test.getMethodName() + ": passed\n";
        passed++;
      }
      else
      {
        // An exception without a message is shown by itself, so the student still sees its type.
        String message = failure.getMessage() != null ? failure.getMessage() : failure.getException().toString();
        report += test.getMethodName() + ": FAILED\n    " + message + "\n";
      }
    }

    // e.g. one pass of two tests ends the report with "1 out of 2 tests pass."
    return report + passed + " out of " + tests.size() + " tests pass.";
  }

  /**
   * Grades the tester, shows the report and, if the student agrees, writes zipName + ".zip" in the
   * working directory holding the given files under their paths.
   */
  public static void testAndZip(Class<?> tester, String zipName, String packageName, String... files)
  {
    String report = grade(tester);

    System.out.println(report);

    int answer = JOptionPane.showConfirmDialog(null, report + "\n\nCreate " + zipName + ".zip?", packageName, JOptionPane.YES_NO_OPTION);

    // Closing the dialog counts as a no, so no zip is written.
    if (answer != JOptionPane.YES_OPTION)
    {
      return;
    }

    // Every file is looked for before the zip is opened, so a missing one leaves no half zip.
    for (String file : files)
    {
      if (!new File(file).isFile())
      {
        JOptionPane.showMessageDialog(null, "The file " + file + " could not be found, so no zip was written.", packageName, JOptionPane.ERROR_MESSAGE);
        return;
      }
    }

    // A relative zipName resolves against the working directory.
    File zip = new File(zipName + ".zip");

    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
    {
      for (String file : files)
      {
        // The entry name is the path exactly as given, so a relative path keeps its folders inside
        // the zip.
        out.putNextEntry(new ZipEntry(file));
        Files.copy(Paths.get(file), out);
        out.closeEntry();
      }
    }
    catch (IOException e)
    {
      // The try-with-resources has already closed the stream here, so the partial zip can be
      // deleted.
      zip.delete();
      JOptionPane.showMessageDialog(null, "The zip could not be written: " + e, packageName, JOptionPane.ERROR_MESSAGE);
      return;
    }

    System.out.println("Wrote " + zip.getAbsolutePath() + " holding:");

    for (String file : files)
    {
      System.out.println("  " + file);
    }

    JOptionPane.showMessageDialog(null, "Wrote " + zip.getAbsolutePath(), packageName, JOptionPane.INFORMATION_MESSAGE);
  }
}

/*
 * Tests hw2.SpecChecker as a student would run it. compileSample builds the sample class,
 * optionally with extra members, and runText runs the checker's main in text mode in an isolated
 * class loader, capturing what it prints. The report is then searched for its lines.
 * getModifierDiff is also tested directly, with the spec's modifiers first and the actual ones
 * second.
 */
package hw2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import org.hamcrest.Matcher;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpecCheckerTest
{
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  /**
   * Compiles the sample student class, with extra members before its closing brace, into a
   * folder of its own.
   */
  private File compileSample(String extra) throws Exception
  {
    String source = new String(SpecCheckerTest.class.getResourceAsStream("/hw2/CS227Baseball.java").readAllBytes(), StandardCharsets.UTF_8);
    // Cutting at the last '}' puts the extra members inside the class, just before its closing
    // brace.
    source = source.substring(0, source.lastIndexOf('}')) + extra + "}\n";
    File dir = temp.newFolder();
    File file = new File(dir, "CS227Baseball.java");
    Files.writeString(file.toPath(), source);
    // A compiler exit code of 0 means the source compiled; any other value fails the test here,
    // before the checker runs.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(), file.getPath()));
    return dir;
  }

  /**
   * Runs SpecChecker.main with an argument in a class loader of its own, as a student's java
   * command would, with the student's classes (if any) beside it, and returns what it printed.
   */
  private static String runText(File studentClasses) throws Exception
  {
    // The checker with JUnit and Hamcrest, as the jar holds them.
    List<URL> urls = new ArrayList<URL>();

    // Each class stands for one code base (the checker, JUnit, Hamcrest), and its location is the
    // jar or folder that holds it.
    for (Class<?> cls : new Class<?>[] {SpecChecker.class, Test.class, Matcher.class})
    {
      urls.add(cls.getProtectionDomain().getCodeSource().getLocation());
    }
    if (studentClasses != null)
    {
      urls.add(studentClasses.toURI().toURL());
    }
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();

    // With the platform loader as parent, the test's own classpath is hidden, so the checker sees
    // only these URLs and, when none is given, no student class.
    try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader()))
    {
      // Output is captured while main runs and restored in the finally block, even if main throws.
      System.setOut(new PrintStream(printed, true, "UTF-8"));
      // The cast to Object passes the array as main's single argument rather than spreading it as
      // varargs.
      loader.loadClass("hw2.SpecChecker").getMethod("main", String[].class).invoke(null, (Object) new String[] {"text"});
    }
    finally
    {
      System.setOut(out);
    }
    return printed.toString("UTF-8");
  }

  @Test
  public void textReportPassesTheSample() throws Exception
  {
    String report = runText(compileSample(""));

    assertTrue(report, report.contains("testForClasses: passed\ntestHw2CS227Baseball: passed\n2 out of 2 tests pass."));
  }

  @Test
  public void textReportNamesAnExtraPublicMethod() throws Exception
  {
    String report = runText(compileSample("  public void extra()\n  {\n  }\n"));

    assertTrue(report, report.contains("testHw2CS227Baseball: FAILED\n    Method hw2.CS227Baseball.extra() is not in the specification."));
    assertTrue(report, report.contains("1 out of 2 tests pass."));
  }

  @Test
  public void textReportWithoutTheClass() throws Exception
  {
    String report = runText(null);

    // With limit -1, trailing empty pieces are kept, so the number of pieces minus one is the
    // number of matches: "x could not be found" splits into 2 pieces, which counts 1. Both tests
    // must report the missing class.
    assertEquals(report, 2, report.split("could not be found", -1).length - 1);
    assertTrue(report, report.contains("0 out of 2 tests pass."));
  }

  @Test
  public void modifierDiffRules()
  {
    assertEquals("It should not be final. ", SpecChecker.getModifierDiff(Modifier.PUBLIC, Modifier.PUBLIC | Modifier.FINAL));
    assertEquals("It should be static. ", SpecChecker.getModifierDiff(Modifier.PUBLIC | Modifier.STATIC, Modifier.PUBLIC));
    // Each differing flag adds its own sentence, in the order static, public, private, final, and
    // each sentence ends with a space.
    assertEquals("It should be static. It should be public. It should not be private. It should be final. ", SpecChecker.getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, Modifier.PRIVATE));
    assertEquals("It should not be abstract. ", SpecChecker.getModifierDiff(Modifier.PUBLIC, Modifier.PUBLIC | Modifier.ABSTRACT));
    // When the interface flag differs, only that is reported, even though abstract differs too.
    assertEquals("It should not be interface. ", SpecChecker.getModifierDiff(Modifier.PUBLIC, Modifier.PUBLIC | Modifier.INTERFACE | Modifier.ABSTRACT));
    // A difference in synchronized alone yields no message.
    assertEquals("", SpecChecker.getModifierDiff(Modifier.PUBLIC, Modifier.PUBLIC | Modifier.SYNCHRONIZED));
  }
}

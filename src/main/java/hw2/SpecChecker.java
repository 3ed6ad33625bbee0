/*
 * Checks by reflection that hw2.CS227Baseball declares the required public signatures and no extra
 * public members. main either prints SpecCheck.grade for this class when given any argument, or
 * hands the class to SpecCheck.testAndZip on the Swing event thread. The larger JUnit test looks
 * up the class, its six public static final constants, its public int constructor and seventeen
 * public methods, comparing exact modifier masks and return types. getModifierDiff turns a
 * modifier mismatch into readable advice, and getTypesList formats parameter lists for failure
 * messages. After each group of checks, that test gathers the leftover declared fields,
 * constructors or methods and fails on any that are too widely visible.
 */
package hw2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

public class SpecChecker
{
  public static void main(String[] args)
  {
    // Only the number of arguments matters. Any argument, whatever its text, selects the printed
    // grade, and no arguments selects the Swing path.
    boolean testOnly = args.length > 0;

    if (testOnly)
    {
      System.out.println(SpecCheck.grade(SpecChecker.class));
    }
    else
    {
      // invokeLater queues the Runnable on the Swing event dispatch thread and returns at once, so
      // main can finish before testAndZip starts. Swing work has to be done on that thread.
      SwingUtilities.invokeLater(new Runnable()
      {
        @Override
        public void run()
        {
          // Passes this class, two fixed labels and the relative source path of the checked class,
          // with no further processing here.
          SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_hw2", "hw2", "src/hw2/CS227Baseball.java");
        }
      });
    }
  }

  public void initializationError()
  {
    System.out.println("foo");
  }

  /**
   * Builds one advice sentence per modifier flag on which the two masks differ, in a fixed order:
   * static, public, protected, private, final, then interface or abstract. For example, expected
   * PUBLIC|STATIC|FINAL and actual PUBLIC|STATIC give "It should be final. ". If the masks agree
   * on every flag tested, the result is the empty string.
   */
  public static String getModifierDiff(int expected, int actual)
  {
    String msg = "";

    // Each check reads the same flag from both masks and takes the wording from actual. If actual
    // has the flag, the advice is to drop it ("not"); otherwise it is to add it. Expected PUBLIC
    // against actual PUBLIC|STATIC adds "It should not be static. ".
    if (Modifier.isStatic(expected) != Modifier.isStatic(actual))
    {
      msg += "It should " + ((Modifier.isStatic(actual)) ? "not " : "") + "be static. ";
    }

    if (Modifier.isPublic(expected) != Modifier.isPublic(actual))
    {
      msg += "It should " + ((Modifier.isPublic(actual)) ? "not " : "") + "be public. ";
    }

    if (Modifier.isProtected(expected) != Modifier.isProtected(actual))
    {
      msg += "It should " + ((Modifier.isProtected(actual)) ? "not " : "") + "be protected. ";
    }

    if (Modifier.isPrivate(expected) != Modifier.isPrivate(actual))
    {
      msg += "It should " + ((Modifier.isPrivate(actual)) ? "not " : "") + "be private. ";
    }

    if (Modifier.isFinal(expected) != Modifier.isFinal(actual))
    {
      msg += "It should " + ((Modifier.isFinal(actual)) ? "not " : "") + "be final. ";
    }

    // Abstract is compared only when both masks agree on interface, because an interface mask also
    // carries the abstract flag. Checking abstract after an interface mismatch would add a second
    // sentence about the same difference.
    if (Modifier.isInterface(expected) != Modifier.isInterface(actual))
    {
      msg += "It should " + ((Modifier.isInterface(actual)) ? "not " : "") + "be interface. ";
    }
    else
    {
      if (Modifier.isAbstract(expected) != Modifier.isAbstract(actual))
      {
        msg += "It should " + ((Modifier.isAbstract(actual)) ? "not " : "") + "be abstract. ";
      }
    }

    // Flags outside the seven tested, such as synchronized, transient or volatile, are not
    // compared. The string can therefore be empty even when the caller's exact equality check
    // fails, and the failure message then ends without advice.
    return msg;
  }

  /**
   * Joins the canonical names of the given types, each followed by ".class", with ", " between
   * them. For {int, String} it returns "int.class, java.lang.String.class". Callers strip the
   * suffix to get "int, java.lang.String".
   */
  private static String getTypesList(Class<?>[] types)
  {
    String list = "";

    // An empty array returns the empty string, so a member without parameters shows as name().
    if (types.length > 0)
    {
      list += types[0].getCanonicalName() + ".class";

      for (int i = 1; i < types.length; i++)
      {
        list += ", " + types[i].getCanonicalName() + ".class";
      }

      return list;
    }
    else
    {
      return list;
    }
  }

  /**
   * Checks only that the class can be loaded by its fully qualified name. The failure message
   * points to case, spelling or package.
   */
  @SpecCheckTest(order = 0)
  @Test
  public void testForClasses() throws Exception
  {
    try
    {
      // forName also initializes the class, so a static initializer in it runs at this point.
      Class.forName("hw2.CS227Baseball");
    }
    catch (ClassNotFoundException e)
    {
      Assert.fail("A class by the name of hw2.CS227Baseball could not be found. Check case, spelling, and that you created your class in the right package.");
    }
  }

  /**
   * Runs every signature check in sequence and stops at the first failing assertion, because each
   * Assert call throws AssertionError. A student sees one problem at a time, in the order the
   * checks are written.
   */
  @SpecCheckTest(order = 10)
  @Test
  public void testHw2CS227Baseball() throws Exception
  {
    // Test for class
    Class<?> cls = null;

    try
    {
      // If the class is missing, Assert.fail throws, so no later line runs with cls still null.
      cls = Class.forName("hw2.CS227Baseball");
      // The mask must equal PUBLIC exactly, so a public class that is also final or abstract fails
      // this check.
      Assert.assertTrue("The modifiers for class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, cls.getModifiers()), Modifier.PUBLIC == cls.getModifiers());
    }
    catch (ClassNotFoundException e)
    {
      Assert.fail("A class by the name of hw2.CS227Baseball could not be found. Check case, spelling, and that you created your class in the right package.");
    }

    // Test for field BALL
    Field field = null;

    try
    {
      // Every Class.forName call after this one can still throw ClassNotFoundException. The method
      // declares it and leaves it to JUnit rather than catching it.
      field = Class.forName("hw2.CS227Baseball").getDeclaredField("BALL");
    }
    catch (NoSuchFieldException e)
    {
      Assert.fail("You need a field named BALL in class hw2.CS227Baseball.");
    }
    // The three flags are distinct bits, so their sum equals their bitwise OR (1 + 8 + 16 = 25).
    // The == requires exactly that mask, so an extra flag such as transient also fails. field
    // cannot be null here, because a failed lookup has already thrown from Assert.fail.
    Assert.assertTrue("The modifiers for field BALL in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL, field.getModifiers()), Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL == field.getModifiers());

    // Test for field STRIKE
    try
    {
      // The same lookup-then-exact-mask pattern repeats for the other five constants. Only the
      // name changes, and the field variable is reused each time.
      field = Class.forName("hw2.CS227Baseball").getDeclaredField("STRIKE");
    }
    catch (NoSuchFieldException e)
    {
      Assert.fail("You need a field named STRIKE in class hw2.CS227Baseball.");
    }
    Assert.assertTrue("The modifiers for field STRIKE in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL, field.getModifiers()), Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL == field.getModifiers());

    // Test for field POP_FLY
    try
    {
      field = Class.forName("hw2.CS227Baseball").getDeclaredField("POP_FLY");
    }
    catch (NoSuchFieldException e)
    {
      Assert.fail("You need a field named POP_FLY in class hw2.CS227Baseball.");
    }
    Assert.assertTrue("The modifiers for field POP_FLY in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL, field.getModifiers()), Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL == field.getModifiers());

    // Test for field MAX_STRIKES
    try
    {
      field = Class.forName("hw2.CS227Baseball").getDeclaredField("MAX_STRIKES");
    }
    catch (NoSuchFieldException e)
    {
      Assert.fail("You need a field named MAX_STRIKES in class hw2.CS227Baseball.");
    }
    Assert.assertTrue("The modifiers for field MAX_STRIKES in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL, field.getModifiers()), Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL == field.getModifiers());

    // Test for field MAX_BALLS
    try
    {
      field = Class.forName("hw2.CS227Baseball").getDeclaredField("MAX_BALLS");
    }
    catch (NoSuchFieldException e)
    {
      Assert.fail("You need a field named MAX_BALLS in class hw2.CS227Baseball.");
    }
    Assert.assertTrue("The modifiers for field MAX_BALLS in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL, field.getModifiers()), Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL == field.getModifiers());

    // Test for field MAX_OUTS
    try
    {
      field = Class.forName("hw2.CS227Baseball").getDeclaredField("MAX_OUTS");
    }
    catch (NoSuchFieldException e)
    {
      Assert.fail("You need a field named MAX_OUTS in class hw2.CS227Baseball.");
    }
    Assert.assertTrue("The modifiers for field MAX_OUTS in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL, field.getModifiers()), Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL == field.getModifiers());

    // Test for other fields; fail if found
    {
      // Copies every declared field, of any access, into a mutable list so that the specified ones
      // can be removed by equality.
      List<Field> fields = new LinkedList<Field>();

      for (Field actual : Class.forName("hw2.CS227Baseball").getDeclaredFields())
      {
        fields.add(actual);
      }

      try
      {
        field = Class.forName("hw2.CS227Baseball").getDeclaredField("BALL");
        // Field.equals compares declaring class, name and type, so the newly looked-up Field
        // removes the matching list entry. A missing field is ignored here, because the earlier
        // checks have already failed for it.
        fields.remove(field);
      }
      catch (NoSuchFieldException e)
      {
      }
      try
      {
        field = Class.forName("hw2.CS227Baseball").getDeclaredField("STRIKE");
        fields.remove(field);
      }
      catch (NoSuchFieldException e)
      {
      }
      try
      {
        field = Class.forName("hw2.CS227Baseball").getDeclaredField("POP_FLY");
        fields.remove(field);
      }
      catch (NoSuchFieldException e)
      {
      }
      try
      {
        field = Class.forName("hw2.CS227Baseball").getDeclaredField("MAX_STRIKES");
        fields.remove(field);
      }
      catch (NoSuchFieldException e)
      {
      }
      try
      {
        field = Class.forName("hw2.CS227Baseball").getDeclaredField("MAX_BALLS");
        fields.remove(field);
      }
      catch (NoSuchFieldException e)
      {
      }
      try
      {
        field = Class.forName("hw2.CS227Baseball").getDeclaredField("MAX_OUTS");
        fields.remove(field);
      }
      catch (NoSuchFieldException e)
      {
      }

      // Whatever remains is not in the specification. Static or not, a remaining field passes only
      // if it is private or protected, so a package-private or public extra field fails. The two
      // branches differ only in their messages.
      for (Field actual : fields)
      {
        if (Modifier.isStatic(actual.getModifiers()))
        {
          Assert.assertTrue(String.format("Field hw2.CS227Baseball.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
        }
        else
        {
          Assert.assertTrue("Instance variables must be private (or possibly protected). hw2.CS227Baseball." + actual.getName() + " is not. The only public variables should be specified constants, which must be static and final.", Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
        }
      }
    }

    // Test for ctor hw2.CS227Baseball(int)
    List<Class<?>> exceptions = null;
    // exceptions holds the throws clause of the member being checked. outlawedExceptions lists the
    // exception classes that member must not declare.
    List<Class<?>> outlawedExceptions = null;
    Constructor<?> ctor = null;

    try
    {
      // getDeclaredConstructor(int.class) matches only a constructor whose single parameter is the
      // primitive int, not Integer.
      ctor = Class.forName("hw2.CS227Baseball").getDeclaredConstructor(int.class);
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a constructor in class hw2.CS227Baseball taking 1 argument, having type int.");
    }
    // The modifiers must equal PUBLIC exactly, so the constructor cannot be private, protected or
    // package-private and still pass.
    Assert.assertTrue("The modifiers for constructor hw2.CS227Baseball(int) are not correct. " + getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()), Modifier.PUBLIC == ctor.getModifiers());

    exceptions = Arrays.asList(ctor.getExceptionTypes());

    // Arrays.asList() with no arguments gives an empty list, so contains is false for every
    // declared exception and any throws clause passes. Adding classes to this list would make the
    // loop below fail on those exceptions. The same pattern repeats for each method.
    outlawedExceptions = Arrays.asList();

    // Runs once per declared exception. An empty throws clause skips the body.
    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires constructor hw2.CS227Baseball(int) to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    // Test for other ctors; fail if found
    {
      List<Constructor<?>> ctors = new LinkedList<Constructor<?>>();

      // Collects every declared constructor, whatever its access, so that the specified one can be
      // removed and the rest inspected.
      for (Constructor<?> actual : Class.forName("hw2.CS227Baseball").getDeclaredConstructors())
      {
        ctors.add(actual);
      }

      try
      {
        ctor = Class.forName("hw2.CS227Baseball").getDeclaredConstructor(int.class);
        // Constructor.equals compares declaring class and parameter types, so only the int
        // constructor is removed.
        ctors.remove(ctor);
      }
      catch (NoSuchMethodException e)
      {
      }

      for (Constructor<?> actual : ctors)
      {
        // Only public constructors that take parameters fail. A public no-argument constructor,
        // and any constructor that is not public, passes this loop.
        if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0)
        {
          // For a constructor, getName returns the class's binary name, so the message reads like
          // "Constructor hw2.CS227Baseball(java.lang.String)". The regex escapes the dot because
          // an unescaped dot would match any character.
          Assert.fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll("\\.class", "")));
        }
      }
    }
    // method is reused for all seventeen lookups. Each block checks presence by exact name and
    // parameter types, then the return type, then that the modifiers equal PUBLIC exactly, then
    // the throws clause.
    Method method = null;

    try
    {
      // getDeclaredMethod sees only methods declared in this class itself, so the toString
      // inherited from Object does not count. The class must declare its own.
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("toString");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a toString method in class hw2.CS227Baseball taking 0 arguments.");
    }
    // Return types are compared as Class objects. Here String must be java.lang.String, and in the
    // later checks boolean and int are the primitive classes, not their wrapper types.
    Assert.assertEquals("Your method toString() in class hw2.CS227Baseball has the wrong return type.", String.class, method.getReturnType());
    // An exact PUBLIC mask rejects a static, final or synchronized version of a method that is
    // otherwise correct.
    Assert.assertTrue("The modifiers for method toString() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method toString() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      // With no parameter types given, the lookup matches only the no-argument overload, so a
      // class with only an isOver(int) fails here as if isOver were missing.
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("isOver");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a isOver method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method isOver() in class hw2.CS227Baseball has the wrong return type.", boolean.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method isOver() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method isOver() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      // The three base queries playerOnFirst, playerOnSecond and playerOnThird are checked the
      // same way, and each must return the primitive boolean.
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("playerOnFirst");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a playerOnFirst method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method playerOnFirst() in class hw2.CS227Baseball has the wrong return type.", boolean.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method playerOnFirst() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method playerOnFirst() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("playerOnSecond");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a playerOnSecond method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method playerOnSecond() in class hw2.CS227Baseball has the wrong return type.", boolean.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method playerOnSecond() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method playerOnSecond() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("playerOnThird");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a playerOnThird method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method playerOnThird() in class hw2.CS227Baseball has the wrong return type.", boolean.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method playerOnThird() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method playerOnThird() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      // getInning, getOuts, getStrikes and getBalls must each return the primitive int. A long or
      // Integer return type fails the assertEquals.
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getInning");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a getInning method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method getInning() in class hw2.CS227Baseball has the wrong return type.", int.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getInning() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method getInning() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("isTop");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a isTop method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method isTop() in class hw2.CS227Baseball has the wrong return type.", boolean.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method isTop() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method isTop() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getOuts");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a getOuts method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method getOuts() in class hw2.CS227Baseball has the wrong return type.", int.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getOuts() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method getOuts() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getStrikes");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a getStrikes method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method getStrikes() in class hw2.CS227Baseball has the wrong return type.", int.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getStrikes() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method getStrikes() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getBalls");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a getBalls method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method getBalls() in class hw2.CS227Baseball has the wrong return type.", int.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getBalls() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method getBalls() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      // getScore must take exactly one primitive boolean. A getScore(Boolean) or a getScore() does
      // not match and fails here.
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getScore", boolean.class);
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a getScore method in class hw2.CS227Baseball taking 1 argument, having type boolean.");
    }
    Assert.assertEquals("Your method getScore(boolean) in class hw2.CS227Baseball has the wrong return type.", int.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getScore(boolean) in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method getScore(boolean) in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("pitch", int.class);
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a pitch method in class hw2.CS227Baseball taking 1 argument, having type int.");
    }
    // The mutating methods pitch, advanceRunners, pitchWithHit and pitchWithHitAndOut must all
    // return void, so a version that returns a value fails the return-type assertion.
    Assert.assertEquals("Your method pitch(int) in class hw2.CS227Baseball has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method pitch(int) in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method pitch(int) in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("advanceRunners", boolean.class);
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a advanceRunners method in class hw2.CS227Baseball taking 1 argument, having type boolean.");
    }
    Assert.assertEquals("Your method advanceRunners(boolean) in class hw2.CS227Baseball has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method advanceRunners(boolean) in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method advanceRunners(boolean) in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("pitchWithHit", int.class);
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a pitchWithHit method in class hw2.CS227Baseball taking 1 argument, having type int.");
    }
    Assert.assertEquals("Your method pitchWithHit(int) in class hw2.CS227Baseball has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method pitchWithHit(int) in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method pitchWithHit(int) in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      // Parameter types are matched in order and by count, so exactly two int parameters are
      // required.
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("pitchWithHitAndOut", int.class, int.class);
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a pitchWithHitAndOut method in class hw2.CS227Baseball taking 2 arguments, having types int, int.");
    }
    Assert.assertEquals("Your method pitchWithHitAndOut(int, int) in class hw2.CS227Baseball has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method pitchWithHitAndOut(int, int) in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method pitchWithHitAndOut(int, int) in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getBases");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a getBases method in class hw2.CS227Baseball taking 0 arguments.");
    }
    // getBases and toDisplayString, like toString, must return java.lang.String.
    Assert.assertEquals("Your method getBases() in class hw2.CS227Baseball has the wrong return type.", String.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getBases() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method getBases() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    try
    {
      method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("toDisplayString");
    }
    catch (NoSuchMethodException e)
    {
      Assert.fail("You need a toDisplayString method in class hw2.CS227Baseball taking 0 arguments.");
    }
    Assert.assertEquals("Your method toDisplayString() in class hw2.CS227Baseball has the wrong return type.", String.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method toDisplayString() in class hw2.CS227Baseball are not correct. " + getModifierDiff(Modifier.PUBLIC, method.getModifiers()), Modifier.PUBLIC == method.getModifiers());

    exceptions = Arrays.asList(method.getExceptionTypes());

    outlawedExceptions = Arrays.asList();

    for (Class<?> exception : exceptions)
    {
      Assert.assertFalse("The specification requires method toDisplayString() in class hw2.CS227Baseball to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
    }

    // Test for other methods; fail if found
    {
      // Collects all declared methods, of any access, so that the specified ones can be removed
      // and the rest inspected.
      List<Method> methods = new LinkedList<Method>();

      for (Method m : Class.forName("hw2.CS227Baseball").getDeclaredMethods())
      {
        methods.add(m);
      }

      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("toString");
        // Method.equals compares declaring class, name, return type and parameter types, so each
        // removal takes out exactly the overload checked above. Other overloads with the same name
        // stay in the list.
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("isOver");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("playerOnFirst");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("playerOnSecond");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("playerOnThird");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getInning");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("isTop");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getOuts");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getStrikes");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getBalls");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getScore", boolean.class);
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("pitch", int.class);
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("advanceRunners", boolean.class);
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("pitchWithHit", int.class);
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("pitchWithHitAndOut", int.class, int.class);
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("getBases");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }
      try
      {
        method = Class.forName("hw2.CS227Baseball").getDeclaredMethod("toDisplayString");
        methods.remove(method);
      }
      catch (NoSuchMethodException e)
      {
      }

      // Iterates in the order of getDeclaredMethods, which is unspecified, so when several methods
      // fail, which one is reported first can vary between runs.
      for (Method m : methods)
      {
        // A leftover method passes if it is a bridge method, is private or protected, or is named
        // main with any signature or access. Anything else fails, including package-private
        // helpers and public overloads of specified names, such as a pitch(double).
        if (!m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main"))
        {
          // The message shows the method's simple name and its parameter types with ".class"
          // removed, for example "Method hw2.CS227Baseball.helper(int, boolean)". Because
          // Assert.fail throws, only the first offending method is reported.
          Assert.fail(String.format("Method hw2.CS227Baseball.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll("\\.class", "")));
        }
      }
    }
  }
}

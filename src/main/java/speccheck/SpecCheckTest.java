package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a checker test with its place in the report; SpecCheck runs lower orders first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest
{
  /**
   * Compared as plain ints, so negative orders run before 0.
   */
  int order();
}

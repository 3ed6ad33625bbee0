/*
 * A stub class that SpecCheckerTest compiles and checks, and that SpecCheckZipTest packs into a
 * zip unchanged. Its bodies only return fixed values, which is enough for it to compile.
 */
package hw2;

/**
 * Test data: a sample student class with exactly the members that the checker specifies.
 */
public class CS227Baseball
{
  public static final int BALL = 0;
  public static final int STRIKE = 1;
  public static final int POP_FLY = 2;
  public static final int MAX_STRIKES = 3;
  public static final int MAX_BALLS = 4;
  public static final int MAX_OUTS = 3;

  /**
   * The argument is ignored, since nothing here keeps state.
   */
  public CS227Baseball(int givenNumInnings)
  {
  }

  public String toString()
  {
    return "";
  }

  public boolean isOver()
  {
    return false;
  }

  public boolean playerOnFirst()
  {
    return false;
  }

  public boolean playerOnSecond()
  {
    return false;
  }

  public boolean playerOnThird()
  {
    return false;
  }

  public int getInning()
  {
    return 1;
  }

  public boolean isTop()
  {
    return true;
  }

  public int getOuts()
  {
    return 0;
  }

  public int getStrikes()
  {
    return 0;
  }

  public int getBalls()
  {
    return 0;
  }

  public int getScore(boolean team0)
  {
    return 0;
  }

  public void pitch(int outcome)
  {
  }

  public void advanceRunners(boolean newPlayerOnFirst)
  {
  }

  public void pitchWithHit(int numBases)
  {
  }

  public void pitchWithHitAndOut(int numBases, int whoIsOut)
  {
  }

  public String getBases()
  {
    return "";
  }

  public String toDisplayString()
  {
    // SpecCheckerTest inserts extra members before the last closing brace, so that brace must
    // remain the class's own.
    return "";
  }
}

/*
 * Declares DOWN and FAULT as mutable static ints left at Java's default of zero, plus an empty
 * _iInit.
 */
package teltaria.vm.driver;

public class Status
{
  public static int DOWN;
  public static int FAULT;

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
  }

}

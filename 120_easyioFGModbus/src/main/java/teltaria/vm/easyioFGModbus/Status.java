/*
 * Five shared static int status codes, all zero by default; _iInit does nothing.
 */
package teltaria.vm.easyioFGModbus;

public class Status
{
  public static int OK;
  public static int DOWN;
  public static int FAULT;
  public static int DISABLED;
  public static int ILLEGALPARENT;

  public void _iInit()
  {
  }
}

/*
 * Holds named static int status codes, OK through FAILEDSUBSCRIBE, with an empty instance init
 * hook.
 */
package teltaria.vm.easyioFGDriver;

public class FgStatus extends Object
{
  public void _iInit() {}

  public static int OK;

  public static int DOWN;

  public static int FAULT;

  public static int DISABLED;

  public static int ILLEGALPARENT;

  public static int FAILEDSUBSCRIBE;

}

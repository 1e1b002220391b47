/*
 * Holds named static int status codes; _iInit does nothing.
 */
package teltaria.vm.easyioFGDriver;

public   class FgStatus  
{

  public static int OK;

  public static int DOWN;

  public static int FAULT;

  public static int DISABLED;

  public static int ILLEGALPARENT;

  public  void _iInit()
  {
  }

}

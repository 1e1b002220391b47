/*
 * Static int names for component status codes, with an empty _iInit.
 */
package teltaria.vm.easyioFGMbSlave;

public class Status
{  
  /*+ ------------ BEGIN SVM CODE ------------ +*/
  public static int OK;
  public static int DOWN;
  public static int FAULT;
  public static int DISABLED;
  public static int ILLEGALPARENT;
  /*+ ------------  END SVM CODE  ------------ +*/

  public void _iInit()
  {
  }
}

/*
 * Declares register kinds and the WRITE and DOWN flags as static int fields. None of them is given
 * a value in its declaration, and _iInit does nothing.
 */
package teltaria.vm.easyioModbusSlave;

public class SDModbusRegType
{
  public static int COIL;

  public static int DISCRETE;

  public static int INPUTREGWORD;

  public static int INPUTREGLONG;

  public static int INPUTREGFLOAT;

  public static int HOLDINGREGWORD;

  public static int HOLDINGREGLONG;

  public static int HOLDINGREGFLOAT;

  public static int COIL8;

  public static int DISCRETE8;

  public static int WRITE;

  public static int DOWN;

  public  void _iInit()
  {
  }
}

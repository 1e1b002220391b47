/*
 * Static int names for Modbus register kinds: coils, discrete inputs, and input and holding
 * registers in word, long or float form, plus WRITE and DOWN.
 */
package teltaria.vm.easyioModbusSlave;

public class SDModbusRegType
  {

    public void _iInit()
    {
    }
  public static int COIL;
  public static int DISCRETE;
  
  public static int INPUTREGWORD;
  public static int INPUTREGLONG;
  public static int INPUTREGFLOAT;

  public static int HOLDINGREGWORD;
  public static int HOLDINGREGLONG;
  public static int HOLDINGREGFLOAT;

  public static int WRITE;
  
  public static int DOWN;
  }

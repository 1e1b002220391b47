/*
 * Same layout as SDModbusPoint, except that data and in are floats.
 */
package teltaria.vm.easyioModbusSlave;

public class SDModbusPointFloat
  {

    public void _iInit()
    {
    }

  public int addr;
  public int type;
  public float data;
  public float in;
  public int reserved1;
  }

/*
 * A plain record of five int fields that describe a Modbus point.
 */
package teltaria.vm.easyioModbusSlave;

public class SDModbusPoint
  {

    public void _iInit()
    {
    }

  public int addr;
  public int type;
  public int data;
  public int in;
  public int reserved1;
  }

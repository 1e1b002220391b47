/*
 * This type holds no state, and its _iInit does nothing.
 */
package teltaria.vm.easyioModbusSlave;

public class NetSerial
  {

    public void _iInit()
    {
    }

  }

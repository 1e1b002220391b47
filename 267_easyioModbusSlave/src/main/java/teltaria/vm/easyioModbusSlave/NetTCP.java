/*
 * This type holds no state, and its _iInit does nothing.
 */
package teltaria.vm.easyioModbusSlave;

public class NetTCP
  {

    public void _iInit()
    {
    }

  }

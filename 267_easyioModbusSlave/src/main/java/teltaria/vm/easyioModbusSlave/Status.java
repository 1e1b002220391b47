/*
 * Static int names for device states: alive, down, fault, no parent network, invalid network,
 * failed registration, invalid id and disabled.
 */
package teltaria.vm.easyioModbusSlave;

public class Status
  {

    public void _iInit()
    {
    }
  public static int ALIVE;
  public static int DOWN;
  public static int FAULT;
  public static int PARENTNOTNETWORK;
  public static int NETWORKNOTVALID;
  public static int REGISTERFAILED;
  public static int INVALIDID;
  public static int DISABLED;
  
  }

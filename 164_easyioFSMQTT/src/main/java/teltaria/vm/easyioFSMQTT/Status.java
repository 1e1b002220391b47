/*
 * Component showing one broker's connection state. MQTTService fills isConnected, errorNo and
 * message when the component's name matches a status file, and raises change notifications for
 * each. _iInit gives both text buffers 64 bytes, and reset returns the component to disconnected
 * with empty texts.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Status
 */
public class Status extends Component
{
  public Status()
  {
    errorNo = new Buf();
    message = new Buf();
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeStatus;
    errorNo._iInit(64);
    message._iInit(64);
  }
  /**
   * Status.start
   */
  public void start()
  {
  }
  /**
   * Status.stop
   */
  public void stop()
  {
  }
  /**
   * Status.changed
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  /**
   * Status.execute
   */
  public void execute()
  {
  }
  /**
   * Status.reset
   */
  public void reset()
  {
    setBool(KitConst.slotStatus_isConnected, (byte)0);
    errorNo.copyFromStr(KitConst.emptyText);
    message.copyFromStr(KitConst.emptyText);
  }
  
  public byte isConnected;
  public Buf errorNo;
  public Buf message;
}

/*
 * Child component that shows one broker's state. MQTTService matches its connectionName against
 * parsed status records, writes isConnected, errorNo and message, and fires changed for each. It
 * does no work of its own on execute, and reset clears the three outputs without sending
 * notifications.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class Status extends Component
{
    public byte isConnected;
    public Buf errorNo;
    public Buf message;
    public Buf connectionName;
    
    public void start(){}
    
    public void stop(){}
    
    public void changed(Slot slot)
    {
        super.changed(slot);
    }
    
    public void execute(){}
    
    public void reset()
    {
        setBool(KitConst.slotStatus_isConnected, (byte)0);
        errorNo.copyFromStr(KitConst.str3);
        message.copyFromStr(KitConst.str3);
    }
    
    public void _iInit(){
	super._iInit();
        type=KitConst.typeStatus;
        errorNo._iInit(64);
        message._iInit(64);
        // 32 bytes, the same size as MQTTService's name buffer that it is compared against.
        connectionName._iInit(32);
    }
    public Status()
    {
        errorNo = new Buf();
        message = new Buf(); 
        connectionName = new Buf(); 
    }
}

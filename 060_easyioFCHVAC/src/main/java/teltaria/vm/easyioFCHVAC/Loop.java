/*
 * Wraps a control loop whose computation runs behind fcAccess_n, with LoopData as the shared
 * record. start registers the record under the type name and sends the configuration. changed
 * re-sends it whenever one of fourteen watched slots changes. execute pushes the current links,
 * then on a getData result of 1 copies pidOutput into out and writes resetIntegral back. Each call
 * stamps the record with the name and a meta word built from the upper half of meta and the lower
 * half of id, e.g. meta 0x00030000 and id 0x12345 give 0x00032345.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;

/**
 **************************************************************************************************
 ** Control Loop
 **************************************************************************************************
 */
public class Loop extends Component
{
    public static Log log;
    public static StrRef disableActionRange;

    public float out;
    public byte enable;
    public float controlledVariable;
    public float setPoint;
    public byte loopAction;
    public short disableAction;
    public float proportionalConstant;
    public float integralConstant;
    public float derivativeConstant;
    public float bias;
    public float maxOutput;
    public float minOutput;
    public int cycleTime;
    public int rampTime;
    public byte resetIntegral;


    ////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////

    public void writeData()
    {
        // upper 16 bits keep the component meta, lower 16 bits carry the component id
        ((fcData)data).compName.copyFromStr(this.name);
        ((fcData)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

        data.loopEnable = enable; 
        data.loopAction = loopAction; 
        // The 0xFFFF mask does not limit the byte cast, which keeps only the low eight bits: a
        // disableAction of 0x0102 is sent as 2.
        data.disabledAction = (byte)(disableAction & 0xFFFF); 
        data.resetIntegral = resetIntegral; 
        // rampTime and cycleTime narrow from int to short, so values above 32767 wrap, e.g. 40000
        // becomes -25536; the default cycleTime of 500 goes out unchanged as executeTime.
        data.rampTime = (short)rampTime; 
        data.executeTime = (short)cycleTime; 
        data.setPoint = setPoint; 
        data.controlledVariable = controlledVariable; 
        data.proportionalConstant = proportionalConstant; 
        data.integralConstant = integralConstant; 
        data.derivativeConstant = derivativeConstant; 
        data.bias = bias; 
        data.maxOutput = maxOutput; 
        data.minOutput = minOutput; 

        fcAccess_n.setData(type.name, data, teltaria.vm.sys.Sys.context) ;
    }

    public void start()
    {
        ((fcData)data).compName.copyFromStr(this.name);
        ((fcData)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

        /////////////////////////////////////////////////////////////////////////
        // Register component with the program queue
        fcAccess_n.register(type.name, data, teltaria.vm.sys.Sys.context) ;

        writeData();
    }

    public void stop()
    {
        ((fcData)data).compName.copyFromStr(this.name);

        // Only the name is refreshed before unregistering; meta keeps whatever the last write
        // stored.
        fcAccess_n.unregister(type.name, data, teltaria.vm.sys.Sys.context) ;
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        // Comparison is by reference, so a slot matches only when its name is the very constant
        // object listed here.
        if ((slot.name == KitConst.str10) ||
            (slot.name == KitConst.str11) ||
            (slot.name == KitConst.str12) ||
            (slot.name == KitConst.str13) ||
            (slot.name == KitConst.str14) ||
            (slot.name == KitConst.str15) ||
            (slot.name == KitConst.str16) ||
            (slot.name == KitConst.str17) ||
            (slot.name == KitConst.str18) ||
            (slot.name == KitConst.str19) ||
            (slot.name == KitConst.str20) ||
            (slot.name == KitConst.str21) ||
            (slot.name == KitConst.str22) ||
            (slot.name == KitConst.str23) 
              ) 
        { 
            writeData(); 
        }
    }

    public void execute () 
    {
        // push current links to the native side, then read back the computed outputs
        ((fcData)links).compName.copyFromStr(this.name);
        ((fcData)links).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;
        links.linksFrom = this.linksFrom ;
        fcAccess_n.updateLinks (type.name, links, teltaria.vm.sys.Sys.context) ;

        ((fcData)data).compName.copyFromStr(this.name);
        ((fcData)data).meta = (this.meta & 0xFFFF0000) | (this.id & 0xFFFF) ;

        if (fcAccess_n.getData(type.name, data, teltaria.vm.sys.Sys.context) == 1)
        {

            // resetIntegral is overwritten from the returned record on every successful read, so
            // the slot shows the record's value rather than the last value written.
            setBool(KitConst.slotLoop_resetIntegral,data.resetIntegral);
            setFloat(KitConst.slotLoop_out,data.pidOutput);
        }
    }


    ////////////////////////////////////////////////////////////////

    public LoopData data = new LoopData();
    public linkData links = new linkData();

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeLoop;

        setPoint = 24;
        disableAction = 0;
        maxOutput = 100;
        minOutput = 0.0f;
        // These defaults live only in the fields; they reach the record when start calls
        // writeData.
        cycleTime = 500;

        data._iInit();
        links._iInit();
    }


}

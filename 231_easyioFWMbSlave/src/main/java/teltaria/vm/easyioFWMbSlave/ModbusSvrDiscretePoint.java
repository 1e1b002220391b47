package teltaria.vm.easyioFWMbSlave;

/**
 ModbusSvrDiscretePoint acts as a discrete input data point in Modbus Slave Server
 **/
public class ModbusSvrDiscretePoint extends ModbusSlavePoint
{
    // Discrete point
    public byte in;        // default false

    public void setTrue()
    {
        setBool(KitConst.slotModbusSvrDiscretePoint_in, (byte) 1);
    }

    public void setFalse()
    {
        setBool(KitConst.slotModbusSvrDiscretePoint_in, (byte) 0);
    }

    public void execute()
    {
        super.execute();

        if (isConfigOk() != 0)
        {
            setOk();
            // Pushed every cycle, so the driver's input status always follows in.
            MbSlave.setInputStatus(address, in != 0 ? 1 : 0);
        }
        else
        {
            setOk();
            this.generateFault();
        }
    }

    public void _iInit()
    {
        super._iInit();

        this.type = KitConst.typeModbusSvrDiscretePoint;
    }
}

/*
 * Mirrors one holding register as a scaled float, with the same restore-on-start handshake as the
 * coil point. out is read every cycle, and lastValue is written back once while writeStart is set
 * and then follows out.
 */
package teltaria.vm.easyioFGMbSlave;

/**
 ModbusSvrHoldingPoint acts as a holding data point in Modbus Slave Server
 **/
public class ModbusSvrHoldingPoint extends ModbusSlavePoint
{
    public int dataType;	// default 0
    public float scale;	// default 1
    public float offset;	// default 0
    public float out;      // default 0
    public float lastValue;

    public void execute()
    {
        super.execute();
        
        if (isConfigOk() != 0)
        {
            setOk();
            // The scaled value is raw × scale + offset; for example, raw 200 with scale 0.1 and
            // offset 5 gives out 25.
            setFloat(KitConst.slotModbusSvrHoldingPoint_out, MbSlave.getHoldingRegister(address, dataType) * scale + offset);

            if (getNetwork().useLastValueOnStart != 0)
            {
                if (writeStart != 0)
                {
                    writeStart = 0;
                    // This reverses the read scaling, so 25 becomes (25 − 5) / 0.1 = 200. A scale
                    // of 0 gives an infinite or NaN raw value.
                    MbSlave.setHoldingRegister(address, dataType, (lastValue - offset) / scale);
                    writeDone = 1;
                }
                else if (writeDone != 0)
                {
                    setFloat(KitConst.slotModbusSvrHoldingPoint_lastValue, out);
                }
            }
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

        this.type = KitConst.typeModbusSvrHoldingPoint;

        dataType = 0;
        scale = 1.0f;
        offset = 0.0f;
        out = 0.0f;
    }
}

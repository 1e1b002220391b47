/*
 * Mirrors one Modbus coil: on each cycle with a valid configuration, out is refreshed from the
 * coil at address. When the network uses the last value on start, the first cycle with writeStart
 * set writes lastValue into the coil once. After that, lastValue follows out, so it holds the
 * value to restore next time.
 */
package teltaria.vm.easyioFGMbSlave;

/**
 ModbusSvrCoilPoint acts as a coil data point in Modbus Slave Server
 **/
public class ModbusSvrCoilPoint extends ModbusSlavePoint
{
    public byte out;                           // default false
    public byte lastValue;

    public void execute()
    {
        super.execute();

        if (isConfigOk() != 0)
        {
            setOk();

            setBool(KitConst.slotModbusSvrCoilPoint_out, MbSlave.getCoilStatus(address));

            if (getNetwork().useLastValueOnStart != 0)
            {
                if (writeStart != 0)
                {
                    writeStart = 0;
                    MbSlave.setCoilStatus(address, lastValue != 0 ? 1 : 0);
                    writeDone = 1;
                }
                else if (writeDone != 0)
                {
                    setBool(KitConst.slotModbusSvrCoilPoint_lastValue, out);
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

        this.type = KitConst.typeModbusSvrCoilPoint;
    }
}

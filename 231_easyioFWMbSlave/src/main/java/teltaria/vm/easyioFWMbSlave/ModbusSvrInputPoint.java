/*
 * Exposes a float value as a Modbus input register. Each execute checks the configuration. If it
 * is valid, the value is turned back into a raw number through the offset and scale and written to
 * the register at address with the chosen data type. Otherwise the point raises a fault.
 */
package teltaria.vm.easyioFWMbSlave;

/**
 ModbusSvrInputPoint acts as a input register data point in Modbus Slave Server
 **/
public class ModbusSvrInputPoint extends ModbusSlavePoint
{
    public int dataType;                   // default 0
    public float scale;                    // default 1
    public float offset;                   // default 0

    // Input point
    public float in;                       // default 0
    /**
     * Inverse of value = raw * scale + offset; for example in=25, offset=5, scale=2 gives (25-5)/2
     * = 10. A scale of 0 yields Infinity or NaN under float division.
     */
    public float getRawData() { return (in - offset) / scale; }
    public void set(float value) { setFloat(KitConst.slotModbusSvrInputPoint_in, value); }

    public void execute()
    {
        super.execute();

        if (isConfigOk() != 0)
        {
            setOk();
            MbSlave.setInputRegister(address, dataType, getRawData());
        }
        else
        {
            // setOk runs on both branches, so the fault path clears the status before
            // generateFault sets it.
            setOk();
            this.generateFault();
        }
    }

    public void _iInit()
    {
        super._iInit();

        this.type = KitConst.typeModbusSvrInputPoint;

        dataType = 0;
        // Scale 1 and offset 0 make the raw value equal to in.
        scale = 1.0f;
        offset = 0.0f;
        in = 0.0f;
    }
}

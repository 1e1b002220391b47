/*
 * Runs a Modbus slave network over TCP. start registers the network with MbSlave, applies byte
 * order, port and socket timeout, connection limit, debug mode and comm-lost interval, then
 * switches TCP on or off from enable. changed resends only the setting group of the edited slot.
 * execute publishes the connected-client count and comm-lost state each cycle, and stop disables
 * and unregisters. No shared port service is claimed, so enabling needs no ownership check.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.sys.Slot;

/**
 * ModbusSlaveTCPNetwork is used to start / stop TCP connection
 **/
public class ModbusSlaveTCPNetwork extends ModbusSlaveNetwork
{
    public int tcpPort;                // default 502
    public int socketTimeout;          // default 60000

    public int maxConnection;	        // default 4

    // read only
    public int clientConnected;

    public void start()
    {
        super.start();

        // set result
        setFaultCause(KitConst.str0);

        // register network and keep its index
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_index, MbSlave.registerTCPNetwork(id & 0xffff));
        // A result of -1 means registration failed; the network stays faulted, and every later
        // method skips its MbSlave calls.
        if (index == -1)
        {
            setFault(KitConst.str17);
            return;
        }

        // get version
        version.copyFromStr(MbSlave.getTCPVersion());

        // set status
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, enable != 0 ? 0 : 3);

        MbSlave.setByteOrder(index, longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
        MbSlave.setTCPSetting(index, tcpPort, socketTimeout);
        MbSlave.setMaxConnection(maxConnection);
        MbSlave.setTCPDebugMode(debugMode != 0 ? 1 : 0);
        MbSlave.setCommLostInterval(commLostInterval);
        // enableTCP comes last, so TCP starts with all settings above already applied. When
        // disabled it is still called, with 0.
        MbSlave.enableTCP(index, enable != 0 ? 1 : 0);
    }

    public void stop()
    {
        if (index != -1)
        {
            MbSlave.enableTCP(index, 0);
            MbSlave.unregisterTCPNetwork(index);
        }

        super.stop();
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        if ((index != -1))
        {
            if((slot.name == KitConst.str6))
            {
                MbSlave.enableTCP(index, enable != 0 ? 1 : 0);
                // Status follows enable as it does in start: 0 when enabled, 3 when disabled.
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, enable != 0 ? 0 : 3);
            }
            else if((slot.name == KitConst.str18 || slot.name == KitConst.str19))
            {
                // Port and timeout are sent together, so editing either one resends both.
                MbSlave.setTCPSetting(index, tcpPort, socketTimeout);
            }
            else if(slot.name == KitConst.str15)
            {
                MbSlave.setTCPDebugMode(debugMode != 0 ? 1 : 0);
            }
            else if(slot.name == KitConst.str20)
            {
                MbSlave.setMaxConnection(maxConnection);
            }
            else if(slot.name == KitConst.str16)
            {
                MbSlave.setCommLostInterval(commLostInterval);
            }
            else if(slot.name == KitConst.str8 || slot.name == KitConst.str9)
            {
                MbSlave.setByteOrder(index, longByteOrder3210 != 0 ? 1 : 0, floatByteOrder3210 != 0 ? 1 : 0);
            }
        }
    }

    public void execute()
    {
        super.execute();

        if (index != -1)
        {
            // The read-only clientConnected is overwritten from MbSlave every cycle.
            setInt(KitConst.slotModbusSlaveTCPNetwork_clientConnected, MbSlave.getClientConnected());
            setBool(KitConst.slotModbusSlaveNetwork_commLostState, (MbSlave.getTCPCommLostState() == 0? (byte) 0 : (byte) 1));
        }
    }

    public void _iInit()
    {
        super._iInit();

        this.type = KitConst.typeModbusSlaveTCPNetwork;
        tcpPort = 502;
        socketTimeout = 60000;
        maxConnection = 4;
        clientConnected = 0;
    }
}

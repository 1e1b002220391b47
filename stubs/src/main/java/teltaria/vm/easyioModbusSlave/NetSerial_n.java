package teltaria.vm.easyioModbusSlave;

/**
 * Stands in for the controller's firmware (the serial ports of its Modbus RTU master): see
 * SlaveBus. Ports 1..255 open once each; the handle is the port number, -1 a port out of range
 * and -2 a port already open.
 */
public class NetSerial_n
{
  public static synchronized int doOpen(int port, int baudrate, int databit, int stopbit, int parity, int turnAround, int timeOut, Object ctx)
  {
    if (port <= 0 || port > 255) return -1;
    if (SlaveBus.ports[port]) return -2;
    SlaveBus.ports[port] = true;
    return port;
  }

  public static synchronized void doClose(int handler, Object ctx)
  {
    if (handler > 0 && handler <= 255) SlaveBus.ports[handler] = false;
  }
}

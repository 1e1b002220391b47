/*
 * Holds the java.nio DatagramChannel of a UDP socket, and counts both a null channel and a closed
 * channel as closed.
 */
package teltaria.vm.inet;

import java.nio.channels.DatagramChannel;

/**
 * A UDP socket; UdpSocket_n opens, binds, sends on and closes it.
 */
public class UdpSocket
{
  DatagramChannel channel;

  public byte isClosed() { return (channel == null || !channel.isOpen()) ? (byte)1 : (byte)0; }

  public void _iInit() {}
}

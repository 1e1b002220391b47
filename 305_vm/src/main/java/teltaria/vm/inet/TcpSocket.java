/*
 * Holds the java.nio channel of a TCP client, and counts both a null channel and a closed channel
 * as closed.
 */
package teltaria.vm.inet;

import java.nio.channels.SocketChannel;

/**
 * A TCP client socket; TcpSocket_n connects, reads, writes and closes it.
 */
public class TcpSocket
{
  SocketChannel channel;

  public byte isClosed() { return (channel == null || !channel.isOpen()) ? (byte)1 : (byte)0; }

  public void _iInit() {}
}

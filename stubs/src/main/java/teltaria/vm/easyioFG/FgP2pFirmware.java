package teltaria.vm.easyioFG;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import teltaria.vm.StrRef;
import teltaria.vm.easyio.Board;
import teltaria.vm.easyioFGP2P.ParamP2p;

/**
 * Stands in for the controller's firmware P2P stack (FG CallFunc 222-228, 241-243, 264-267; FT
 * 26-39 and FW 17-30 through FtP2pFirmware and FwP2pFirmware): it is not the firmware. It keeps the P2P point table (a value and a name per address) and shares it
 * with the peer programs over UDP: it listens on 127.0.0.1 at the service's udpPort, and sends each
 * value (written with the broadcast flag) and name written here to every peer named in the board settings key p2p.peers
 * ("host:port,host:port"; none by default). Its broadcast status is up while it listens; a
 * broadcast request asks the peers to send their written points again. Its packets are text:
 * "P2P <vlan> V <address> <value>", "P2P <vlan> N <address> <name>" and "P2P <vlan> Q"; packets of
 * another vlan are ignored. A name written without the replace flag (i1) goes as "n": like the
 * write here, it names the point only where it has no name yet.
 */
public final class FgP2pFirmware
{
  static final Map<Integer, Long> values = new HashMap<>();
  static final Map<Integer, String> names = new HashMap<>();
  /** The addresses written by this program, sent again on a peer's broadcast request. */
  static final Set<Integer> written = new HashSet<>();
  static int port = 6061, vlan, debug, minUpdate, maxUpdate;
  static boolean enabled;
  static DatagramSocket socket;
  static Thread receiver;

  public static synchronized int call(int id, Object param)
  {
    ParamP2p p = (ParamP2p)param;
    p.res = 0;
    switch (id)
    {
      case 222: p.version = StrRef.of("P2P stand-in 1.0"); break;
      case 223: debug = p.i0; break;
      case 224: enabled = p.i0 != 0; reopen(); break;
      case 225: if (p.i0 != port) { port = p.i0; reopen(); } break;
      case 226: minUpdate = p.i0; maxUpdate = p.i1; break;
      case 227: { Long v = values.get(p.i0); p.l0 = v == null ? 0 : v; if (v == null) p.res = 1; break; }
      case 228: write(p.i0, p.l0, p.i1); break;
      case 241: p.i0 = socket != null ? 1 : 0; break;
      case 242: vlan = p.i0; break;
      case 243: send("Q"); break;
      case 264:
      {
        Long v = values.get(p.i0);
        p.i0 = v != null && ((v >> p.i1) & 1) != 0 ? 1 : 0;
        break;
      }
      case 265:
      {
        long v = values.getOrDefault(p.i0, 0L);
        write(p.i0, p.l0 != 0 ? v | (1L << p.i2) : v & ~(1L << p.i2), p.i1);
        break;
      }
      case 266: p.version = StrRef.of(names.getOrDefault(p.i0, "")); break;
      case 267:
      {
        String name = p.version == null ? "" : p.version.toString();
        if (p.i1 != 0 || names.getOrDefault(p.i0, "").isEmpty())
        {
          names.put(p.i0, name);
          send((p.i1 != 0 ? "N " : "n ") + p.i0 + " " + name);
        }
        break;
      }
      default: return -1;
    }
    return p.res;
  }

  /** Writes a value here; with the broadcast flag (i1) it is sent to the peers as well. */
  static void write(int address, long value, int broadcast)
  {
    values.put(address, value);
    if (broadcast == 0) return;
    written.add(address);
    send("V " + address + " " + value);
  }

  static String[] peers()
  {
    String s = Board.get("p2p.peers", "").trim();
    return s.isEmpty() ? new String[0] : s.split("\\s*,\\s*");
  }

  /** Sends one message to every peer; returns how many took it. */
  static int send(String msg)
  {
    if (socket == null) return 0;
    byte[] b = ("P2P " + vlan + " " + msg).getBytes(StandardCharsets.UTF_8);
    int n = 0;
    for (String peer : peers())
    {
      int c = peer.lastIndexOf(':');
      try
      {
        socket.send(new DatagramPacket(b, b.length, new InetSocketAddress(peer.substring(0, c), Integer.parseInt(peer.substring(c + 1)))));
        n++;
      }
      catch (IOException | RuntimeException e) { }
    }
    return n;
  }

  /**
   * Opens the socket at port while the UDP side is enabled, and closes it otherwise; a socket
   * already open at that port is kept. A closed socket frees its port only once its receive thread
   * has left it, so a new one is bound after that thread ends.
   */
  static void reopen()
  {
    if (enabled && socket != null && socket.getLocalPort() == port) return;
    if (socket != null) socket.close();
    socket = null;
    for (long end = System.currentTimeMillis() + 5000; receiver != null && receiver.isAlive() && System.currentTimeMillis() < end; )
      try { FgP2pFirmware.class.wait(20); } catch (InterruptedException e) { break; }
    if (!enabled) return;
    try
    {
      DatagramSocket s = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
      socket = s;
      receiver = new Thread(() -> receive(s), "p2p-firmware");
      receiver.setDaemon(true);
      receiver.start();
    }
    catch (IOException e) { }
  }

  static void receive(DatagramSocket s)
  {
    byte[] buf = new byte[512];
    while (!s.isClosed())
    {
      DatagramPacket d = new DatagramPacket(buf, buf.length);
      try { s.receive(d); }
      catch (IOException e) { return; }
      String[] f = new String(buf, 0, d.getLength(), StandardCharsets.UTF_8).split(" ", 5);
      if (f.length < 3 || !f[0].equals("P2P")) continue;
      synchronized (FgP2pFirmware.class)
      {
        try
        {
          if (Integer.parseInt(f[1]) != vlan) continue;
          if (f[2].equals("V") && f.length == 5) values.put(Integer.parseInt(f[3]), Long.parseLong(f[4]));
          else if (f[2].equalsIgnoreCase("N") && f.length >= 4 && (f[2].equals("N") || names.getOrDefault(Integer.parseInt(f[3]), "").isEmpty()))
            names.put(Integer.parseInt(f[3]), f.length == 5 ? f[4] : "");
          else if (f[2].equals("Q"))
            for (int a : written)
            {
              send("V " + a + " " + values.get(a));
              if (names.containsKey(a)) send("N " + a + " " + names.get(a));
            }
        }
        catch (NumberFormatException e) { }
      }
    }
  }
}

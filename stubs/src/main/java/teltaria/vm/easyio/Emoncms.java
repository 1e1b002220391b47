package teltaria.vm.easyio;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small replacement for an emoncms server (it is not emoncms): plain HTTP on 127.0.0.1 that
 * stores the values pushed to it and serves them back. input/post.json?apikey=..&node=N&json=[..]
 * stores each {"name":value} of json as the input "N:name"; each input gets a feed, numbered from 1
 * in the order the inputs first arrive, holding its last value. feed/value.json?id=N answers that
 * value in quotes ("21.5"; a whole number without decimals), or "" for an unknown feed. Paths are
 * taken with or without the /emoncms prefix; the api key is not checked. Start it for a run with
 * `java -cp target/classes teltaria.vm.easyio.Emoncms [port]` (80 by default, the emonpush and get
 * components' default port).
 */
public final class Emoncms implements AutoCloseable
{
  /**
   * Names are matched only inside double quotes, so a json value written as {power:100}, which
   * emoncms accepts, stores nothing in this stub.
   */
  static final Pattern POINT = Pattern.compile("\"([^\"]*)\"\\s*:\\s*([^,}\\]]*)");

  private final ServerSocket server;
  /** Feed id to input name ("node:name"), and each input's last value. */
  public final Map<Integer, String> feeds = new LinkedHashMap<>();
  public final Map<String, Double> values = new LinkedHashMap<>();

  public Emoncms(int port) throws IOException
  {
    server = new ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"));
    Thread t = new Thread(this::serve, "emoncms-replacement");
    t.setDaemon(true);
    t.start();
  }

  public int port() { return server.getLocalPort(); }

  private void serve()
  {
    while (!server.isClosed())
    {
      try (Socket s = server.accept())
      {
        WebApp.Request r = WebApp.read(s.getInputStream());
        if (r == null) continue;
        String body = handle(r.path.startsWith("/emoncms/") ? r.path.substring(8) : r.path, r.form);
        String head = body == null ? "HTTP/1.1 404 Not Found\r\n" : "HTTP/1.1 200 OK\r\n";
        if (body == null) body = "";
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        s.getOutputStream().write((head + "Connection: close\r\nContent-Length: " + b.length
          + "\r\nContent-Type: text/html\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
        s.getOutputStream().flush();
      }
      catch (IOException | RuntimeException e) { /* a dropped or bad request; go on serving */ }
    }
  }

  synchronized String handle(String path, Map<String, String> form)
  {
    if (path.equals("/input/post.json"))
    {
      // The apikey field is never read here, whereas emoncms rejects a post that carries no valid
      // write key.
      String node = form.getOrDefault("node", "0");
      Matcher m = POINT.matcher(form.getOrDefault("json", ""));
      while (m.find())
      {
        String input = node + ":" + m.group(1);
        double v;
        try { v = Double.parseDouble(m.group(2).trim()); } catch (NumberFormatException e) { continue; }
        // Each new input gets a feed at once in this stub; emoncms creates the input on post but
        // makes a feed only when an input process logs to one.
        if (!values.containsKey(input)) feeds.put(feeds.size() + 1, input);
        values.put(input, v);
      }
      return "ok";
    }
    if (path.equals("/feed/value.json"))
    {
      String input;
      try { input = feeds.get(Integer.parseInt(form.getOrDefault("id", "").trim())); }
      catch (NumberFormatException e) { input = null; }
      if (input == null) return "\"\"";
      double v = values.get(input);
      return "\"" + (v == Math.rint(v) && !Double.isInfinite(v) ? Long.toString((long)v) : Double.toString(v)) + "\"";
    }
    return null;
  }

  @Override public void close() throws IOException { server.close(); }

  public static void main(String[] args) throws Exception
  {
    new Emoncms(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    Thread.currentThread().join();
  }
}

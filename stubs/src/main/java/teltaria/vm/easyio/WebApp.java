package teltaria.vm.easyio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/**
 * Stands in for the controller's own web app (it is not the firmware's web server): a plain HTTP
 * server on 127.0.0.1 that records each request it is sent (method, path, query and form fields)
 * and answers as its callers read it. alarm_controller.php logs an alarm: its answer is the
 * 439-byte reply that the alarm extensions read as "Alarm logged". mail/mail_controller.php sends
 * the mail that easyioFWMail's SmtpService posts, by SMTP (Jakarta Mail) to the server, port,
 * account and recipients that the form names, and answers 200 once the server took it (500 with
 * the server's reason when not). Any other path is answered 404.
 * Start it for a run with `java -cp target/classes teltaria.vm.easyio.WebApp [port]` (80 by
 * default, the port the alarm extensions name).
 */
public final class WebApp implements AutoCloseable
{
  /** One request as received. */
  public static final class Request
  {
    public String method, path, query, body;
    public final Map<String, String> form = new LinkedHashMap<>();
  }

  /** Length of the reply that alarm_controller.php gives for an alarm it logged. */
  static final int ALARM_LOGGED_LEN = 439;

  private final ServerSocket server;
  public final List<Request> requests = new ArrayList<>();

  public WebApp(int port) throws IOException
  {
    server = new ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"));
    Thread t = new Thread(this::serve, "webapp-stand-in");
    t.setDaemon(true);
    t.start();
  }

  public int port() { return server.getLocalPort(); }

  public List<Request> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

  private void serve()
  {
    while (!server.isClosed())
    {
      try (Socket s = server.accept())
      {
        Request r = read(s.getInputStream());
        if (r == null) continue;
        synchronized (requests) { requests.add(r); }
        s.getOutputStream().write(answer(r));
        s.getOutputStream().flush();
      }
      catch (IOException e) { /* a dropped client; go on serving */ }
    }
  }

  static Request read(InputStream in) throws IOException
  {
    ByteArrayOutputStream head = new ByteArrayOutputStream();
    int c, state = 0;
    while (state < 4 && (c = in.read()) >= 0)
    {
      head.write(c);
      state = (c == (state % 2 == 0 ? '\r' : '\n')) ? state + 1 : (c == '\r' ? 1 : 0);
    }
    String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
    String[] first = lines[0].split(" ");
    if (first.length < 2) return null;
    Request r = new Request();
    r.method = first[0];
    int q = first[1].indexOf('?');
    r.path = q < 0 ? first[1] : first[1].substring(0, q);
    r.query = q < 0 ? "" : first[1].substring(q + 1);
    int len = 0;
    for (String l : lines)
      if (l.regionMatches(true, 0, "Content-Length:", 0, 15)) len = Integer.parseInt(l.substring(15).trim());
    byte[] body = in.readNBytes(len);
    r.body = new String(body, StandardCharsets.UTF_8);
    parseForm(r.query, r.form);
    parseForm(r.body, r.form);
    return r;
  }

  static void parseForm(String s, Map<String, String> form)
  {
    for (String kv : s.split("&"))
    {
      if (kv.isEmpty()) continue;
      int e = kv.indexOf('=');
      String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
      form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
  }

  static byte[] answer(Request r)
  {
    if (r.path.endsWith("/alarm_controller.php"))
    {
      String head = "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nConnection: close\r\nContent-Length: ";
      String body = "{\"result\":\"Alarm logged\",\"uuid\":\"" + r.form.getOrDefault("uuid", "") + "\"}";
      // the alarm extensions tell the reply by its length: pad the body to it
      int n = body.length();
      while (head.length() + String.valueOf(n).length() + 4 + n < ALARM_LOGGED_LEN) n++;
      String out = head + n + "\r\n\r\n" + body + " ".repeat(n - body.length());
      return out.getBytes(StandardCharsets.ISO_8859_1);
    }
    if (r.path.endsWith("/mail/mail_controller.php"))
    {
      String err = sendMail(r.form);
      String body = err == null ? "Mail sent" : err;
      return ((err == null ? "HTTP/1.1 200 OK" : "HTTP/1.1 500 " + err) + "\r\nContent-Type: text/plain\r\nConnection: close\r\nContent-Length: "
        + body.length() + "\r\n\r\n" + body).getBytes(StandardCharsets.ISO_8859_1);
    }
    return "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
  }

  /** Sends the posted mail; null when the SMTP server took it, else the reason it gave. */
  static String sendMail(Map<String, String> f)
  {
    Properties p = new Properties();
    p.put("mail.smtp.host", f.getOrDefault("smtp_server", ""));
    p.put("mail.smtp.port", f.getOrDefault("smtp_port", "25"));
    p.put("mail.smtp.auth", String.valueOf(!f.getOrDefault("smtp_user", "").isEmpty()));
    p.put("mail.smtp.ssl.enable", String.valueOf("ssl".equals(f.get("smtp_secure"))));
    try
    {
      MimeMessage m = new MimeMessage(Session.getInstance(p));
      m.setFrom(new InternetAddress(f.getOrDefault("from_addr", "")));
      m.setRecipients(Message.RecipientType.TO, InternetAddress.parse(f.getOrDefault("to_addr", "")));
      m.setSubject(f.getOrDefault("subject", ""));
      m.setText(f.getOrDefault("content", ""));
      Transport.send(m, f.getOrDefault("smtp_user", ""), f.getOrDefault("smtp_pass", ""));
      return null;
    }
    catch (MessagingException e) { return String.valueOf(e.getMessage()).replaceAll("\\s+", " ").trim(); }
  }

  @Override public void close() throws IOException { server.close(); }

  public static void main(String[] args) throws Exception
  {
    new WebApp(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    Thread.currentThread().join();
  }
}

/*
 * Serves the weather paths from the data file alone and asks for no API key, while the real
 * current-weather and forecast service refuses a request without one (HTTP 401).
 */
package teltaria.vm.easyioEnergy;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Stands in for the outside weather web service that the weather components (openWeather,
 * openWeatherForecast, weatherYahoo) fetch from: a small HTTP server that answers their requests
 * from a weather data file the user gives, read anew on every request.
 *
 * The data file is a properties file, metric units (the server converts for imperial requests):
 * city, id, country, temperature, min, max (deg C), humidity (%), pressure (hPa), windSpeed (m/s),
 * windGust (m/s), windDirection (deg), visibility (m), condition, conditionCode, sunrise, sunset,
 * lastUpdate (UTC, yyyy-MM-ddTHH:mm:ss), and forecast entries
 * forecast.N = from,temperature,humidity,precipitationProbability,windSpeed (N orders them).
 *
 * Start: java -cp target/classes teltaria.vm.easyioEnergy.WeatherServer DATAFILE [PORT [ADDRESS]]
 * (port 80 and 127.0.0.1 by default: the components connect to port 80).
 */
public class WeatherServer
{
  public static void main(String[] args) throws IOException
  {
    if (args.length < 1)
    {
      System.err.println("usage: WeatherServer DATAFILE [PORT [ADDRESS]]");
      System.exit(2);
    }
    int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
    String host = args.length > 2 ? args[2] : "127.0.0.1";
    start(Path.of(args[0]), new InetSocketAddress(InetAddress.getByName(host), port));
    System.out.println("weather service on " + host + ":" + port + " from " + args[0]);
  }

  /** Starts the server; stop it with stop(0). */
  public static HttpServer start(Path dataFile, InetSocketAddress at) throws IOException
  {
    HttpServer server = HttpServer.create(at, 8);
    server.createContext("/", ex -> answer(ex, dataFile));
    server.start();
    return server;
  }

  static void answer(HttpExchange ex, Path dataFile) throws IOException
  {
    String path = ex.getRequestURI().getPath();
    Map<String, String> q = query(ex.getRequestURI().getRawQuery());
    Properties d = new Properties();
    try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8))
    {
      d.load(r);
    }
    int status = 200;
    String type = "text/xml; charset=UTF-8";
    String body;
    // Any format parameter is ignored and the answer is always XML, where the real service answers
    // JSON unless the request asks for mode=xml.
    if (path.equals("/data/2.5/weather") || path.equals("/data/2.5/forecast"))
    {
      // Any units value but imperial gives Celsius and metres per second here, while the real
      // service gives Kelvin when units is absent and Celsius only for units=metric.
      boolean imperial = "imperial".equals(q.get("units"));
      if (!matches(d, q))
      {
        status = 404;
        type = "application/json; charset=UTF-8";
        body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
      }
      else if (path.endsWith("weather")) body = current(d, imperial);
      else body = forecast(d, imperial);
    }
    else if (path.equals("/forecastrss"))
    {
      if (!q.getOrDefault("w", "").equals(d.getProperty("id", "")))
        body = "<rss>\n<channel>\n<title>Weather - Error</title>\n<description>City not found</description>\n</channel>\n</rss>\n";
      else body = rss(d, "f".equals(q.get("u")), ex.getRequestHeaders().getFirst("Host") + "/forecastrss?w=" + q.get("w"));
    }
    else
    {
      status = 404;
      type = "text/plain";
      body = "not found";
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody())
    {
      out.write(bytes);
    }
  }

  /** A query by name (q=City[,CC]) or by id (id=N) must name the data file's place. */
  static boolean matches(Properties d, Map<String, String> q)
  {
    if (q.containsKey("id")) return q.get("id").equals(d.getProperty("id"));
    String name = q.getOrDefault("q", "");
    int comma = name.indexOf(',');
    String city = comma < 0 ? name : name.substring(0, comma);
    String cc = comma < 0 ? null : name.substring(comma + 1);
    return city.equalsIgnoreCase(d.getProperty("city", ""))
        && (cc == null || cc.equalsIgnoreCase(d.getProperty("country", "")));
  }

  static String current(Properties d, boolean imperial)
  {
    StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><current>");
    s.append("<city id=\"").append(escaped(d, "id")).append("\" name=\"").append(escaped(d, "city")).append("\">")
     .append("<country>").append(escaped(d, "country")).append("</country>")
     .append("<sun rise=\"").append(escaped(d, "sunrise")).append("\" set=\"").append(escaped(d, "sunset")).append("\"/>")
     .append("</city>")
     .append("<temperature value=\"").append(temp(d, "temperature", imperial))
     .append("\" min=\"").append(temp(d, "min", imperial))
     .append("\" max=\"").append(temp(d, "max", imperial))
     .append("\" unit=\"").append(imperial ? "fahrenheit" : "metric").append("\"/>")
     .append("<humidity value=\"").append(escaped(d, "humidity")).append("\" unit=\"%\"/>")
     .append("<pressure value=\"").append(escaped(d, "pressure")).append("\" unit=\"hPa\"/>")
     .append("<wind><speed value=\"").append(speed(d, "windSpeed", imperial)).append("\"/>")
     .append("<gust value=\"").append(speed(d, "windGust", imperial)).append("\"/>")
     .append("<direction value=\"").append(escaped(d, "windDirection")).append("\"/></wind>")
     .append("<visibility value=\"").append(escaped(d, "visibility")).append("\"/>")
     .append("<weather number=\"").append(escaped(d, "conditionCode")).append("\" value=\"").append(escaped(d, "condition")).append("\"/>")
     .append("<lastupdate value=\"").append(escaped(d, "lastUpdate")).append("\"/>")
     .append("</current>");
    return s.toString();
  }

  static String forecast(Properties d, boolean imperial)
  {
    StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><weatherdata><location>");
    s.append("<name>").append(escaped(d, "city")).append("</name>")
     .append("<country>").append(escaped(d, "country")).append("</country></location><forecast>");
    for (String[] f : forecastRows(d))
    {
      // Each time element here spans no time, since "to" repeats "from", where the real forecast
      // gives each entry a three-hour span.
      s.append("<time from=\"").append(f[0]).append("\" to=\"").append(f[0]).append("\">")
       .append("<precipitation probability=\"").append(f[3]).append("\"/>")
       .append("<windSpeed mps=\"").append(imperial ? fmt(Float.parseFloat(f[4]) * 2.23694f) : f[4]).append("\"/>")
       .append("<temperature unit=\"").append(imperial ? "fahrenheit" : "metric").append("\" value=\"")
       .append(imperial ? fmt(Float.parseFloat(f[1]) * 9f / 5f + 32f) : f[1]).append("\"/>")
       .append("<humidity value=\"").append(f[2]).append("\" unit=\"%\"/>")
       .append("</time>");
    }
    return s.append("</forecast></weatherdata>").toString();
  }

  /**
   * The feed as a whole, as the service gives it: the channel with its link, description and
   * wind, the elements the component reads line by line (location, units, atmosphere, astronomy,
   * condition, and a forecast line a day: low and high of that day's forecast entries), and an
   * item that sums up the conditions and the forecast (the component takes a reply of under 1000
   * bytes for no reply).
   */
  static String rss(Properties d, boolean fahrenheit, String link)
  {
    String place = escaped(d, "city") + ", " + escaped(d, "country"), unit = fahrenheit ? "F" : "C";
    StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n");
    // Distance, pressure and speed units stay km, mb and km/h here even for u=f, where the real
    // feed switched them to mi, in and mph along with F; lastBuildDate and pubDate carry the data
    // file's ISO time rather than the RFC 822 date that RSS 2.0 calls for.
    s.append("<title>Weather - ").append(place).append("</title>\n")
     .append("<link>http://").append(link).append("</link>\n")
     .append("<description>Weather for ").append(place).append("</description>\n")
     .append("<language>en-us</language>\n")
     .append("<lastBuildDate>").append(escaped(d, "lastUpdate")).append("</lastBuildDate>\n")
     .append("<ttl>60</ttl>\n")
     .append("<yweather:location city=\"").append(escaped(d, "city")).append("\" region=\"\" country=\"").append(escaped(d, "country")).append("\"/>\n")
     .append("<yweather:units temperature=\"").append(unit).append("\" distance=\"km\" pressure=\"mb\" speed=\"km/h\"/>\n")
     .append("<yweather:wind direction=\"").append(escaped(d, "windDirection")).append("\" speed=\"")
     .append(fmt(Float.parseFloat(d.getProperty("windSpeed", "0")) * 3.6f)).append("\"/>\n")
     .append("<yweather:atmosphere humidity=\"").append(escaped(d, "humidity")).append("\" visibility=\"")
     .append(fmt(Float.parseFloat(d.getProperty("visibility", "0")) / 1000f)).append("\" pressure=\"").append(escaped(d, "pressure")).append("\"/>\n")
     .append("<yweather:astronomy sunrise=\"").append(clock(d.getProperty("sunrise", ""))).append("\" sunset=\"")
     .append(clock(d.getProperty("sunset", ""))).append("\"/>\n")
     .append("<item>\n<title>Conditions for ").append(place).append(" at ").append(escaped(d, "lastUpdate")).append("</title>\n")
     .append("<link>http://").append(link).append("</link>\n")
     .append("<pubDate>").append(escaped(d, "lastUpdate")).append("</pubDate>\n")
     .append("<yweather:condition text=\"").append(escaped(d, "condition")).append("\" code=\"").append(escaped(d, "conditionCode"))
     .append("\" temp=\"").append(temp(d, "temperature", fahrenheit)).append("\"/>\n");
    StringBuilder summary = new StringBuilder("<description><![CDATA[\n<b>Current Conditions:</b><br />\n")
      .append(escaped(d, "condition")).append(", ").append(temp(d, "temperature", fahrenheit)).append(' ').append(unit)
      .append("<br />\n<b>Forecast:</b><br />\n");
    TreeMap<String, float[]> days = new TreeMap<>();
    for (String[] f : forecastRows(d))
    {
      float t = Float.parseFloat(f[1]);
      if (fahrenheit) t = t * 9f / 5f + 32f;
      float[] lh = days.computeIfAbsent(f[0].substring(0, 10), k -> new float[] {Float.MAX_VALUE, -Float.MAX_VALUE});
      lh[0] = Math.min(lh[0], t);
      lh[1] = Math.max(lh[1], t);
    }
    for (Map.Entry<String, float[]> e : days.entrySet())
    {
      String dow = java.time.LocalDate.parse(e.getKey()).getDayOfWeek()
          .getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH);
      // Every day repeats the current condition text and code here, where the real feed gives each
      // day its own forecast condition.
      s.append("<yweather:forecast day=\"").append(dow).append("\" date=\"").append(e.getKey())
       .append("\" low=\"").append(fmt(e.getValue()[0])).append("\" high=\"").append(fmt(e.getValue()[1]))
       .append("\" text=\"").append(escaped(d, "condition")).append("\" code=\"").append(escaped(d, "conditionCode")).append("\"/>\n");
      summary.append(dow).append(" - ").append(escaped(d, "condition")).append(". High: ").append(fmt(e.getValue()[1]))
       .append(" Low: ").append(fmt(e.getValue()[0])).append("<br />\n");
    }
    s.append(summary).append("]]></description>\n<guid isPermaLink=\"false\">").append(escaped(d, "id")).append('_')
     .append(escaped(d, "lastUpdate")).append("</guid>\n</item>\n");
    return s.append("</channel>\n</rss>\n").toString();
  }

  /** yyyy-MM-ddTHH:mm[:ss] as h:mm am/pm. */
  static String clock(String iso)
  {
    if (iso.length() < 16) return "";
    int h = Integer.parseInt(iso.substring(11, 13));
    return (h % 12 == 0 ? 12 : h % 12) + ":" + iso.substring(14, 16) + (h < 12 ? " am" : " pm");
  }

  static Iterable<String[]> forecastRows(Properties d)
  {
    TreeMap<Integer, String[]> rows = new TreeMap<>();
    for (String k : d.stringPropertyNames())
      if (k.startsWith("forecast."))
        rows.put(Integer.parseInt(k.substring(9)), d.getProperty(k).split("\\s*,\\s*"));
    return rows.values();
  }

  static String temp(Properties d, String key, boolean imperial)
  {
    float c = Float.parseFloat(d.getProperty(key, "0"));
    return imperial ? fmt(c * 9f / 5f + 32f) : fmt(c);
  }

  static String speed(Properties d, String key, boolean imperial)
  {
    float v = Float.parseFloat(d.getProperty(key, "0"));
    return imperial ? fmt(v * 2.23694f) : fmt(v);
  }

  static String fmt(float v) { return String.format(Locale.ROOT, "%.2f", v); }

  /** A data file value, escaped for an XML attribute. */
  static String escaped(Properties d, String key)
  {
    return d.getProperty(key, "").replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
  }

  static Map<String, String> query(String raw)
  {
    Map<String, String> m = new HashMap<>();
    if (raw == null) return m;
    for (String kv : raw.split("&"))
    {
      int eq = kv.indexOf('=');
      if (eq > 0)
        m.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return m;
  }
}

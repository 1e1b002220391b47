/*
 * Reads and writes the app as XML with the JDK's DOM and transformer APIs. load builds the app as
 * component 0, loads properties and components depth-first through loadComp, and makes links last
 * so either end may be anywhere in the tree. save writes the same structure back out through
 * getProp and path, so each property is saved as text that setProp reads. Buf properties go
 * through text and bytes so that binary bytes survive.
 */
package teltaria.vm.sys;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import teltaria.vm.StrRef;

/**
 * The app file: XML with the app's own props, nested components and links.
 * <pre>
 * &lt;app&gt;
 *   &lt;prop name="scanPeriod" val="100"/&gt;
 *   &lt;comp name="a" type="easyioControl::FloatVal"&gt;&lt;prop name="in" val="2.5"/&gt;&lt;/comp&gt;
 *   &lt;link from="/a.out" to="/b.in"/&gt;
 * &lt;/app&gt;
 * </pre>
 */
public class AppFile
{
  /** Loads an app; an unknown type, slot or link end is refused with a message that names it. */
  public static App load(Path file) throws Exception
  {
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile()).getDocumentElement();
    if (!root.getTagName().equals("app")) throw new IllegalArgumentException("not an app file: " + file);
    App app = (App)KitConst.typeApp.make();
    app.file = file;
    // The app takes id 0 first, so the components inserted later get ids from 1.
    app.insert(app, null);
    // Sys.app is set before any component's changed runs during loading.
    Sys.app = app;
    loadComp(app, app, root);
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && ((Element)n).getTagName().equals("link"))
      {
        Element e = (Element)n;
        String[] from = end(app, e.getAttribute("from")), to = end(app, e.getAttribute("to"));
        Component fc = app.lookupPath(from[0]), tc = app.lookupPath(to[0]);
        // fc and tc aren't null here, because end has already refused a path that lookupPath can't
        // find.
        Slot fs = fc.type.findSlot(StrRef.of(from[1])), ts = tc.type.findSlot(StrRef.of(to[1]));
        if (fs == null || ts == null) throw new IllegalArgumentException("unknown slot in link " + e.getAttribute("from") + " -> " + e.getAttribute("to"));
        app.link(fc, fs, tc, ts);
      }
    return app;
  }

  private static String[] end(App app, String s)
  {
    // The split is at the last dot, so a component name may hold dots: "/a.b.out" is slot out of
    // /a.b.
    int dot = s.lastIndexOf('.');
    if (dot < 0 || app.lookupPath(s.substring(0, dot)) == null) throw new IllegalArgumentException("unknown link end " + s);
    return new String[] { s.substring(0, dot), s.substring(dot + 1) };
  }

  /**
   * Loads a component's properties and then its children. Once its properties are all set, each
   * one that the file changed gives its change event, as a set does; then come the children.
   */
  private static void loadComp(App app, Component c, Element e)
  {
    ArrayList<Slot> set = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element)) continue;
      Element k = (Element)n;
      if (k.getTagName().equals("prop"))
      {
        Slot s = c.type.findSlot(StrRef.of(k.getAttribute("name")));
        if (s == null || s.isProp() == 0) throw new IllegalArgumentException("unknown slot " + c.type + "." + k.getAttribute("name"));
        // A property set twice before its events fire gives one event, and a value equal to the
        // old one gives none.
        if (setProp(c, s, k.getAttribute("val")) && !set.contains(s)) set.add(s);
      }
      else if (k.getTagName().equals("comp"))
      {
        // Pending events fire before each child is made, so a parent sees its earlier properties
        // changed before any child exists; properties after a child give their events at the end.
        changed(c, set);
        String qn = k.getAttribute("type");
        Type t = findType(qn);
        if (t == null) throw new IllegalArgumentException("unknown type " + qn);
        Component kid = t.make();
        if (kid == null) throw new IllegalArgumentException("type " + qn + " has no component class");
        Str_n.copyFromStr(kid.name, StrRef.of(k.getAttribute("name")), 32, null);
        app.insert(kid, c);
        loadComp(app, kid, k);
      }
    }
    changed(c, set);
  }

  private static void changed(Component c, ArrayList<Slot> set)
  {
    for (Slot s : set) c.changed(s);
    set.clear();
  }

  public static Type findType(String qname)
  {
    int i = qname.indexOf("::");
    // A name without "::" has no kit and so no type: "easyioControl::FloatVal" looks up kit
    // easyioControl and then type FloatVal.
    Kit kit = i < 0 ? null : Kit.find(qname.substring(0, i));
    if (kit == null) return null;
    for (Type t : kit.types) if (t.name.toString().equals(qname.substring(i + 2))) return t;
    return null;
  }

  /** Sets a property from its text, without a change event; true when the value changed. */
  static boolean setProp(Component c, Slot s, String v)
  {
    Type t = s.type;
    // text keeps the untrimmed value, so a Buf keeps its leading and trailing spaces while numbers
    // are trimmed.
    String was = getProp(c, s), text = v;
    v = v.trim();
    // 2 is the value for null; "true" or "1" gives 1, and any other text gives 0.
    if (t == KitConst.typebool) s.accessor.setBool(c, (byte)(v.equals("null") ? 2 : v.equals("true") || v.equals("1") ? 1 : 0));
    else if (t == KitConst.typebyte || t == KitConst.typeshort || t == KitConst.typeint) s.accessor.setInt(c, Integer.decode(v));
    else if (t == KitConst.typelong) s.accessor.setLong(c, Long.decode(v));
    else if (t == KitConst.typefloat) s.accessor.setFloat(c, v.equalsIgnoreCase("nan") ? Float.NaN : Float.parseFloat(v));
    else if (t == KitConst.typedouble) s.accessor.setDouble(c, v.equalsIgnoreCase("nan") ? Double.NaN : Double.parseDouble(v));
    else if (t == KitConst.typeBuf) ((Buf)s.accessor.getBuf(c)).copyFromStr(bytes(text));
    // was is null for types that setProp doesn't handle, so they never count as changed.
    return was != null && !was.equals(getProp(c, s));
  }

  static String getProp(Component c, Slot s)
  {
    Type t = s.type;
    if (t == KitConst.typebool) return s.accessor.getBool(c) == 2 ? "null" : s.accessor.getBool(c) != 0 ? "true" : "false";
    if (t == KitConst.typebyte || t == KitConst.typeshort || t == KitConst.typeint) return Integer.toString(s.accessor.getInt(c));
    if (t == KitConst.typelong) return Long.toString(s.accessor.getLong(c));
    if (t == KitConst.typefloat) return Float.toString(s.accessor.getFloat(c));
    if (t == KitConst.typedouble) return Double.toString(s.accessor.getDouble(c));
    if (t == KitConst.typeBuf) return text(((Buf)s.accessor.getBuf(c)).toStr());
    // Returning null for any other type makes saveComp skip the slot.
    return null;
  }

  /**
   * A Buf's bytes as the file's text: UTF-8, where each byte of what isn't UTF-8 text that XML can
   * hold (and of U+EF80-U+EFFF, which stand for bytes) is the character U+EF00 plus the byte.
   */
  static String text(StrRef s)
  {
    StringBuilder t = new StringBuilder();
    for (int i = 0, n = s.length(), b, len; i < n; )
    {
      b = s.buf[i] & 0xff;
      // The sequence length comes from the lead byte alone, so a continuation byte such as 0x80
      // counts as a length of 1.
      len = Math.min(n - i, b < 0xc0 ? 1 : b < 0xe0 ? 2 : b < 0xf0 ? 3 : 4);
      String c = new String(s.buf, i, len, StandardCharsets.UTF_8);
      byte[] back = c.getBytes(StandardCharsets.UTF_8);
      // A sequence is text only if decoding and encoding it again gives the same bytes: C3 A9
      // gives é, while a lone 80 decodes to U+FFFD, encodes as EF BF BD, and so becomes U+EF80.
      boolean text = Arrays.equals(back, 0, back.length, s.buf, i, i + len) && !BYTE.matcher(c).matches();
      t.append(text ? c : String.valueOf((char)(0xef00 | b)));
      // A byte that isn't text advances by one, so the bytes after it are tried again as text.
      i += text ? len : 1;
    }
    return t.toString();
  }

  /** The file's text as a Buf's bytes, as text() writes them: UTF-8, U+EF80-U+EFFF the byte each stands for. */
  static StrRef bytes(String text)
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    // A code point in U+EF80-U+EFFF gives its low byte, so U+EF80 gives 0x80, because the cast
    // keeps 8 bits.
    text.codePoints().forEach(c -> b.writeBytes(c >= 0xef80 && c <= 0xefff ? new byte[] { (byte)c } : Character.toString(c).getBytes(StandardCharsets.UTF_8)));
    // A terminating 0 byte is appended.
    b.write(0);
    return new StrRef(b.toByteArray());
  }

  /** The characters that stand for one byte each in text(), and those XML can't hold. */
  static final Pattern BYTE = Pattern.compile("[\\uef80-\\uefff\\ufffe\\uffff]");

  /** What the serializer writes raw but XML 1.1 refuses (DEL, C1) or reads as a line end (NEL, U+2028), and the bytes of text(). */
  static final Pattern RAW = Pattern.compile("[\\x7f-\\x9f\\u2028\\uef80-\\uefff]");

  /** Writes the app, its components with every property's current value, and its links. */
  public static void save(App app, Path file) throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    doc.setXmlVersion("1.1"); // XML 1.1 holds control characters (a Buf's binary bytes) as references
    Element root = doc.createElement("app");
    doc.appendChild(root);
    saveComp(app, app, doc, root);
    // Links are written from each target's linksTo list, so each link appears once, under its to
    // end.
    for (Component c : app.tree())
      for (Link l = c.linksTo; l != null; l = l.nextTo)
      {
        Component f = app.lookup(l.fromComp & 0xffff);
        Element e = doc.createElement("link");
        e.setAttribute("from", path(app, f) + "." + f.type.slot(l.fromSlot & 0xff).name);
        e.setAttribute("to", path(app, c) + "." + c.type.slot(l.toSlot & 0xff).name);
        root.appendChild(e);
      }
    javax.xml.transform.Transformer tr = TransformerFactory.newInstance().newTransformer();
    tr.setOutputProperty(OutputKeys.INDENT, "yes");
    tr.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    // The text goes to a sibling .tmp file first and is moved over the app file only once it is
    // complete, so an error while writing leaves the old file in place.
    Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
    StringWriter w = new StringWriter();
    tr.transform(new DOMSource(doc), new StreamResult(w));
    // Each RAW character becomes a hexadecimal character reference, such as &#x7f; for DEL.
    Files.writeString(tmp, RAW.matcher(w.toString()).replaceAll(m -> "&#x" + Integer.toHexString(m.group().charAt(0)) + ";"));
    Files.move(tmp, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
  }

  private static void saveComp(App app, Component c, Document doc, Element e)
  {
    for (int i = 0; i < c.type.slotsLen; i++)
    {
      Slot s = c.type.slots[i];
      // Slots that aren't properties, or that have no accessor, are left out.
      String v = s.isProp() != 0 && s.accessor != null ? getProp(c, s) : null;
      if (v == null) continue;
      Element p = doc.createElement("prop");
      p.setAttribute("name", s.name.toString());
      p.setAttribute("val", v);
      e.appendChild(p);
    }
    for (Component k = app.lookup(c.children & 0xffff); k != null; k = app.lookup(k.nextSibling & 0xffff))
    {
      Element ke = doc.createElement("comp");
      ke.setAttribute("name", k.name.toString());
      ke.setAttribute("type", k.type.qname());
      e.appendChild(ke);
      saveComp(app, k, doc, ke);
    }
  }

  static String path(App app, Component c)
  {
    StringBuilder b = new StringBuilder();
    // Names are prepended while walking up to the app: b under a under the app gives "/a/b", and
    // the app itself gives "/".
    for (; c != null && c != app; c = app.lookup(c.parent & 0xffff)) b.insert(0, "/" + c.name);
    return b.length() == 0 ? "/" : b.toString();
  }
}

package teltaria.vm.easyioFG;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import teltaria.vm.StrRef;
import teltaria.vm.easyioFSAdvSchedule.JSON_DATA;

/**
 * Stands in for the controller's firmware JSON file calls (FG CallFunc 346-350, the FW board's
 * 287-291 use the same engine): it is not the firmware. Files are read and deleted for real and
 * parsed with Jackson; each object or array handed out gets an int handle that stays valid until
 * the document it belongs to is freed.
 *
 * Results (0 = done): -2 unable to open, -5 read failure, -6 parse failure, -7 unknown handle,
 * -8 no such key, -9 wrong node type, -10 index out of range.
 */
public final class FgJsonFirmware
{
  public static final int OPEN = -2, READ = -5, PARSE = -6, BAD_REF = -7, BAD_KEY = -8, BAD_TYPE = -9, BAD_INDEX = -10;

  /** One answer: the node found (with its handle when it is an object or array). */
  public static final class Value
  {
    public int type;
    public int ptr;
    public int size;
    public long l;
    public double d;
    public StrRef str;
    public int strSize;
    public StrRef key;
    public StrRef[] keyList;
    public StrRef errMsg;
  }

  static final ObjectMapper mapper = new ObjectMapper();
  static final HashMap<Integer, JsonNode> nodes = new HashMap<>();
  static final HashMap<Integer, Integer> docOf = new HashMap<>();
  static int nextHandle = 1;

  static int call(int id, Object param)
  {
    JSON_DATA p = (JSON_DATA)param;
    Value v = new Value();
    int rc;
    switch (id)
    {
      case 346: rc = load(p.key.toString(), v); break;
      case 347: rc = free(p.jsonRef); break;
      case 348: rc = byKey(p.jsonRef, p.key.toString(), v); break;
      case 349: rc = byIndex(p.jsonRef, p.index, v); break;
      case 350: return delete(p.key.toString());
      default: return -1;
    }
    if (v.errMsg != null) p.errMsg = v.errMsg;
    if (rc != 0) return rc;
    p.type = v.type;
    p.jsonPtr = v.ptr;
    p.size = v.size;
    p.l = v.l;
    p.d = v.d;
    p.str = v.str;
    p.strSize = v.strSize;
    p.keyList = v.keyList;
    if (v.key != null) p.key = v.key;
    return 0;
  }

  /** FW CallFunc 287-291 mean FG 346-350; the FW kit's block has the same fields as the FS kit's. */
  public static int callFw(int id, Object param)
  {
    JSON_DATA p = new JSON_DATA();
    copy(param, p);
    int rc = call(id + 59, p);
    copy(p, param);
    return rc;
  }

  static void copy(Object from, Object to)
  {
    try
    {
      for (Field f : from.getClass().getFields()) to.getClass().getField(f.getName()).set(to, f.get(from));
    }
    catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
  }

  public static synchronized int load(String path, Value v)
  {
    byte[] text;
    try { text = Files.readAllBytes(Path.of(path)); }
    catch (NoSuchFileException e) { v.errMsg = StrRef.of(e.toString()); return OPEN; }
    catch (IOException e) { v.errMsg = StrRef.of(e.toString()); return READ; }
    JsonNode root;
    try { root = mapper.readTree(text); }
    catch (IOException e) { v.errMsg = StrRef.of(e.getMessage()); return PARSE; }
    if (root == null || root.isMissingNode()) { v.errMsg = StrRef.of("empty file"); return PARSE; }
    int doc = nextHandle;
    fill(root, doc, v);
    return 0;
  }

  public static synchronized int free(int ref)
  {
    Integer doc = docOf.get(ref);
    if (doc == null) return BAD_REF;
    docOf.values().removeIf(d -> d.equals(doc));
    nodes.keySet().removeIf(h -> !docOf.containsKey(h));
    return 0;
  }

  public static synchronized int byKey(int ref, String key, Value v)
  {
    JsonNode n = nodes.get(ref);
    if (n == null) return BAD_REF;
    if (!n.isObject()) return BAD_TYPE;
    JsonNode c = n.get(key);
    if (c == null) return BAD_KEY;
    fill(c, docOf.get(ref), v);
    return 0;
  }

  /** An array gives its item; an object gives its index-th key and that key's value. */
  public static synchronized int byIndex(int ref, int index, Value v)
  {
    JsonNode n = nodes.get(ref);
    if (n == null) return BAD_REF;
    if (!n.isArray() && !n.isObject()) return BAD_TYPE;
    if (index < 0 || index >= n.size()) return BAD_INDEX;
    if (n.isArray()) { fill(n.get(index), docOf.get(ref), v); return 0; }
    Iterator<String> it = n.fieldNames();
    String key = null;
    for (int i = 0; i <= index; i++) key = it.next();
    fill(n.get(key), docOf.get(ref), v);
    v.key = StrRef.of(key);
    return 0;
  }

  public static int delete(String path)
  {
    try { return Files.deleteIfExists(Path.of(path)) ? 0 : OPEN; }
    catch (IOException e) { return OPEN; }
  }

  /** The firmware's type codes: object 0, array 1, string 2, integer 3, real 4, true 5, false 6, null 7. */
  static void fill(JsonNode n, int doc, Value v)
  {
    if (n.isObject() || n.isArray())
    {
      int h = nextHandle++;
      nodes.put(h, n);
      docOf.put(h, doc);
      v.ptr = h;
      v.size = n.size();
      if (n.isObject())
      {
        v.type = 0;
        List<StrRef> keys = new ArrayList<>();
        n.fieldNames().forEachRemaining(k -> keys.add(StrRef.of(k)));
        v.keyList = keys.toArray(new StrRef[0]);
      }
      else v.type = 1;
    }
    else if (n.isTextual())
    {
      v.type = 2;
      v.str = StrRef.of(n.textValue());
      v.strSize = v.str.length();
    }
    else if (n.isIntegralNumber()) { v.type = 3; v.l = n.longValue(); }
    else if (n.isNumber()) { v.type = 4; v.d = n.doubleValue(); }
    else if (n.isBoolean()) { v.type = n.booleanValue() ? 5 : 6; v.l = n.booleanValue() ? 1 : 0; }
    else v.type = 7;
  }
}

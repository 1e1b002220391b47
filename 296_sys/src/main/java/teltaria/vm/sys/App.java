/*
 * Keeps every component in an array indexed by id and links them into a tree by parent, children
 * and nextSibling ids, with services also chained through nextService. startApp calls loaded and
 * then start over the tree. scan propagates links into each component before it executes and then
 * gives the services the rest of the time. stopApp stops the components in reverse order,
 * stopReason ends the scan loop, and watches are reusable slots whose per-component flags are
 * reset when one opens or closes.
 */
package teltaria.vm.sys;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import teltaria.vm.StrRef;

/**
 * The running application: the root component (id 0), the table of components by id, the chain of
 * services and the watches. Jsvm loads it from its file (AppFile), starts it and runs its scans.
 */
public class App extends Component
{
  public static final int MAX_WATCHES = 4;
  public static final int QUIT = 0, RESTART = 1, REBOOT = 2;
  public static Log log;

  public Buf appName = new Buf();
  public int scanPeriod = 100;
  /**
   * Grows by doubling; id 0 is the app, and insert reuses freed ids.
   */
  public Component[] comps = new Component[64];
  /**
   * One past the highest id ever used; remove clears entries but never lowers it.
   */
  public int compsLen;
  public Service services;
  public PlatformService platform;
  public int compModified;
  public int lastGoodSavedNotify;
  /** The file the app was loaded from and is saved to. */
  public Path file;
  /** -1 while the app runs; quit, restart and reboot set the reason the scan loop ends. */
  public int stopReason = -1;
  boolean running;

  public void _iInit() { super._iInit(); type = KitConst.typeApp; appName._iInit(32); }

////////////////////////////////////////////////////////////////
// Components
////////////////////////////////////////////////////////////////

  public Component lookup(int id) { return id >= 0 && id < compsLen ? comps[id] : null; }

  /** The first service of type t (or a subtype), or null. */
  public Service lookupService(Type t)
  {
    for (Service s = services; s != null; s = s.nextService) if (s.type.is(t) != 0) return s;
    return null;
  }

  /** Adds a new component of type t under parent; null if the type has no component class. */
  public Component add(Component parent, StrRef name, Type t)
  {
    Component c = t == null ? null : t.make();
    if (c == null) return null;
    Str_n.copyFromStr(c.name, name, 32, null);
    insert(c, parent);
    // A component added to a running app is loaded and started at once, as startApp would have
    // done.
    if (running) { c.loaded(); c.start(); }
    return c;
  }

  /** Puts c in the table and as the last child of parent (none for the app itself). */
  void insert(Component c, Component parent)
  {
    if (c == this) { id = 0; comps[0] = this; compsLen = Math.max(compsLen, 1); return; }
    // Takes the lowest free id from 1 up: with comps [app, a, null, b] and compsLen 4 the new
    // component gets id 2, and with no gap it gets compsLen, doubling the array when that is past
    // its end.
    int i = 1;
    while (i < compsLen && comps[i] != null) i++;
    if (i >= comps.length) comps = Arrays.copyOf(comps, comps.length * 2);
    comps[i] = c;
    compsLen = Math.max(compsLen, i + 1);
    c.id = (short)i;
    if (parent != null)
    {
      c.parent = parent.id;
      // & 0xffff turns the -1 that remove leaves for none into 65535, which lookup maps to null
      // while compsLen is below it.
      Component last = lookup(parent.children & 0xffff);
      if (last == null) parent.children = c.id;
      else
      {
        while (lookup(last.nextSibling & 0xffff) != null) last = lookup(last.nextSibling & 0xffff);
        last.nextSibling = c.id;
      }
    }
    if (c instanceof Service)
    {
      Service s = (Service)c;
      if (services == null) services = s;
      else { Service x = services; while (x.nextService != null) x = x.nextService; x.nextService = s; }
      if (platform == null && c instanceof PlatformService) platform = (PlatformService)c;
    }
  }

  /** Removes c, its children and its links. */
  public void remove(Component c)
  {
    if (c == null || c == this || lookup(c.id) != c) return;
    for (Component k = lookup(c.children & 0xffff); k != null; )
    {
      // next is read before remove(k), which resets k.nextSibling to -1.
      Component next = lookup(k.nextSibling & 0xffff);
      remove(k);
      k = next;
    }
    if (running) c.stop();
    // Every component's lists are filtered, not only c's, because the other end of each link keeps
    // it in its own list.
    for (int i = 0; i < compsLen; i++)
    {
      Component o = comps[i];
      if (o == null) continue;
      o.linksTo = unlink(o.linksTo, c.id, true);
      o.linksFrom = unlink(o.linksFrom, c.id, false);
    }
    Component p = lookup(c.parent & 0xffff);
    if (p != null)
    {
      if (p.children == c.id) p.children = c.nextSibling;
      else
        for (Component k = lookup(p.children & 0xffff); k != null; k = lookup(k.nextSibling & 0xffff))
          if (k.nextSibling == c.id) { k.nextSibling = c.nextSibling; break; }
    }
    if (c instanceof Service)
    {
      if (services == c) services = ((Service)c).nextService;
      else for (Service x = services; x != null; x = x.nextService)
        if (x.nextService == c) { x.nextService = ((Service)c).nextService; break; }
      if (platform == c) platform = null;
    }
    // The freed entry lets insert reuse this id.
    comps[c.id] = null;
    c.parent = c.nextSibling = c.children = -1;
  }

  private static Link unlink(Link head, short id, boolean to)
  {
    // Keeps the remaining links in their order and ends the list after the last one kept.
    Link first = null, last = null;
    for (Link l = head; l != null; l = to ? l.nextTo : l.nextFrom)
    {
      if (l.fromComp == id || l.toComp == id) continue;
      if (first == null) first = l;
      else if (to) last.nextTo = l; else last.nextFrom = l;
      last = l;
    }
    if (last != null) { if (to) last.nextTo = null; else last.nextFrom = null; }
    return first;
  }

  /** Links from's fromSlot to to's toSlot. */
  public Link link(Component from, Slot fromSlot, Component to, Slot toSlot)
  {
    Link l = new Link();
    l.fromComp = from.id;
    l.fromSlot = (byte)fromSlot.id;
    l.toComp = to.id;
    l.toSlot = (byte)toSlot.id;
    // The new link is put first in both lists, so during a scan it propagates before older links
    // to the same component.
    l.nextTo = to.linksTo;
    to.linksTo = l;
    l.nextFrom = from.linksFrom;
    from.linksFrom = l;
    return l;
  }

  /** The component at a path such as /folder/name; "/" is the app. */
  public Component lookupPath(String path)
  {
    Component c = this;
    // Empty parts are skipped, so "/" and "" name the app, and "//a" names the same component as
    // "/a".
    for (String part : path.split("/"))
      if (!part.isEmpty() && (c = c.lookupByName(StrRef.of(part))) == null) return null;
    return c;
  }

  /** The components in tree order, the app first. */
  public ArrayList<Component> tree()
  {
    ArrayList<Component> l = new ArrayList<>();
    walk(this, l);
    return l;
  }

  private void walk(Component c, ArrayList<Component> l)
  {
    l.add(c);
    // This is a recursive pre-order walk, so a parent always comes before its children.
    for (Component k = lookup(c.children & 0xffff); k != null; k = lookup(k.nextSibling & 0xffff)) walk(k, l);
  }

////////////////////////////////////////////////////////////////
// Life cycle
////////////////////////////////////////////////////////////////

  public byte isRunning() { return (byte)(running ? 1 : 0); }

  /** Calls loaded and then start on every component, in tree order. */
  public void startApp()
  {
    Sys.app = this;
    ArrayList<Component> all = tree();
    // Every component is loaded before any starts, and running is set in between, so an add during
    // start also starts what it adds.
    for (Component c : all) if (c != this) c.loaded();
    running = true;
    for (Component c : all) if (c != this) c.start();
  }

  /** One scan: each component takes the values of its links and executes; then the services work. */
  public void scan(long deadline)
  {
    for (Component c : tree())
    {
      // A link from a component later in the tree brings that component's value from the previous
      // scan, since it hasn't executed yet.
      for (Link l = c.linksTo; l != null; l = l.nextTo) l.propagate(this);
      c.execute();
      if (stopReason >= 0) return;
    }
    for (Service s = services; s != null; s = s.nextService)
      while (s.work() != 0 && Sys_n.ticks(null) < deadline && stopReason < 0) {}
  }

  /** Stops every component, children first; the app no longer runs while they stop. */
  public void stopApp()
  {
    ArrayList<Component> all = tree();
    running = false;
    // Reverse pre-order stops children before their parents; index 0, the app, is skipped.
    for (int i = all.size() - 1; i > 0; i--) all.get(i).stop();
  }

  public void save()
  {
    if (file == null) return;
    // A failed save is printed, not thrown.
    try { AppFile.save(this, file); }
    catch (Exception e) { Sys.out.print("-- ERROR [sys::App] cannot save " + file + ": " + e).nl(); }
  }

  public void hibernate() {}
  /** A restart or reboot asked of the platform outweighs a quit, before or after it. */
  public void quit() { if (stopReason < 0) stopReason = QUIT; }
  public void restart() { stopReason = RESTART; }
  public void reboot() { stopReason = REBOOT; }

////////////////////////////////////////////////////////////////
// Watches
////////////////////////////////////////////////////////////////

  public void initWatches(Watch[] ws)
  {
    for (int i = 0; i < ws.length; i++) { ws[i].closed = 1; ws[i].index = (byte)i; }
  }

  /** Opens the first closed watch, with its flags cleared on every component; null if none. */
  public <W extends Watch> W openWatch(W[] ws)
  {
    for (int i = 0; i < ws.length; i++)
    {
      W w = ws[i];
      if (w.closed == 0) continue;
      w.closed = 0;
      w.index = (byte)i;
      w.openCount++;
      // Clears flag i on every component, so the new opener finds nothing left by the previous
      // user of this watch.
      clearWatch(i);
      return w;
    }
    return null;
  }

  public void closeWatch(Watch w)
  {
    w.closed = 1;
    clearWatch(w.index & 0xff);
  }

  private void clearWatch(int i)
  {
    for (int k = 0; k < compsLen; k++) if (comps[k] != null) comps[k].watchFlags[i] = 0;
  }
}

package teltaria.vm.easyioHaystack;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class HaystackEquip extends HaystackTag
{

  /**
   * Name of this equip; on_update_db replaces it with the parent folder's name, and loadEquip
   * copies it into finName.
   */
  public Buf equipName = new Buf();
  public Buf floorName = new Buf();

  /**
   * Fills the inherited name and path from equipName, sets the object type to 2, then publishes
   * the cNet component index as property 0 and floorName as property 1.
   */
  public void on_init_sm()
  {
    loadEquip();
    ((HaystackTag) this).objType = 2;
    ((HaystackTag) this).setProp(0, Sys_n.intStr(((HaystackTag) this).cNet.compIdx, Sys.context));
    ((HaystackTag) this).setProp(1, Buf_n.toStr(floorName, Sys.context));
  }

  public void on_stop()
  {
    unLinkPointRef();
  }

  /**
   * Reports the first problem found, checking cNet before par; the status becomes str910 only when
   * both are set.
   */
  public void on_error_check()
  {
    boolean check = ((HaystackTag) this).cNet == null;
    if (check != false)
    {
      ((HaystackTag) this).setStatus(KitConst.str915);
      return;
    }
    boolean check2 = ((HaystackTag) this).par == null;
    if (check2 != false)
    {
      ((HaystackTag) this).setStatus(KitConst.str916);
      return;
    }
    ((HaystackTag) this).setStatus(KitConst.str910);
  }

  public void on_update_db()
  {
    ((HaystackTag) this).par = Sys.app.lookup(((Component) this).parent & 0xffff);
    boolean isFolder = ((HaystackTag) this).par == null;
    if (isFolder != false)
    {
      return;
    }
    // A parent that is not a folder also leaves equipName unchanged.
    isFolder = ((HaystackTag) this).par.type.is(teltaria.vm.sys.KitConst.typeFolder) != 0;
    if (isFolder != false)
    {
      equipName.copyFromStr(((HaystackTag) this).par.name);
      ((HaystackTag) this).changed(KitConst.slotHaystackEquip_equipName);
    }
  }

  public void loadEquip()
  {
    ((HaystackTag) this).finName.clear();
    ((HaystackTag) this).finPath.clear();
    ((HaystackTag) this).finName.copyFromBuf(equipName);
    ((HaystackTag) this).finPath.copyFromStr(HaystackTag.util.getOrdPath(this));
  }

  public void unLinkPointRef()
  {
    // Scans every component slot, skipping null entries and types other than points, so each
    // HaystackPoint still linked here loses its cEquip when this equip stops.
    Component[] comps = Sys.app.comps;
    int compsLen = Sys.app.compsLen;
    // Starts at -1 because the index is advanced at the top of the loop.
    int i =  - 1;
    while (true)
    {
      i++;
      if (compsLen <= i)
      {
        break;
      }
      Component comp = comps[i];
      boolean isnull = comp == null;
      if (isnull != false)
      {
        continue;
      }
      isnull = comp.type.is(KitConst.typeHaystackPoint) != 0;
      if (isnull != false)
      {
        HaystackPoint pt = (HaystackPoint) comp;
        isnull = pt.cEquip == null;
        if (isnull != false)
        {
          continue;
        }
        // drop point references that still target this equip
        boolean sameEquip = (((Component) pt.cEquip).id & 0xffff) == (((Component) this).id & 0xffff);
        if (sameEquip != false)
        {
          pt.cEquip = null;
        }
      }
    }
  }

  public void _iInit()
  {
    // The base init runs first; then the type and the default texts of both name buffers are set.
    super._iInit();
    ((Component) this).type = KitConst.typeHaystackEquip;
    equipName._iInit(8);
    equipName.copyFromStr(KitConst.str913);
    floorName._iInit(8);
    floorName.copyFromStr(KitConst.str917);
  }

}

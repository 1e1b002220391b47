/*
 * Base for components that each claim one of 16 register indices per type. GetRegisterNo scans the
 * whole app tree for the lowest index not yet held by a component of the given type. When no index
 * is free, Check hands the component to the fc service's duplicate check. Subclasses call these
 * from loaded and store the index in register.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.fcService;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Type;

public class SingleInstanceComponent extends fcComponent {


///////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////

  public short register;
  public short addr;//ADR register that must be accessed by user program to access this register
  

///////////////////////////////////////////////////////////////////////
// Initialization / execution
///////////////////////////////////////////////////////////////////////

  public byte Check(Component comp) {
    fcService fcSrv = (fcService)Sys.app.lookupService(teltaria.vm.easyioFC.KitConst.typefcService);
    if(fcSrv != null) {
      byte result = fcSrv.CheckDuplicate(comp);
      return result;
    }
    // Without the fc service, no check runs and 0 is returned.
    return 0;
  }
  
  // Recursively looks for a component of the given type that already uses the register
  public byte search(Component parent, Type type, int register) {
    App app = Sys.app;
    // A children value of 0xFFFF marks no children, so that level returns 0 at once. Any type
    // match is cast to SingleInstanceComponent to read its register.
    if((parent.children & 0xFFFF) != 0xFFFF) {
      Component comp = app.lookup(parent.children & 0xFFFF);
      while(comp != null) {
        if(comp.type.is(type) != 0) {
          if((((SingleInstanceComponent)comp).register & 0xFFFF) == register) {
            return 1;
          }
        }

        // Depth first: each child's subtree is searched before moving on to its next sibling.
        if(search(comp, type, register) == 1) { 
          return 1; 
        }
        comp = app.lookup(comp.nextSibling & 0xFFFF);
      }
    }
    return 0;
  }

  public int GetRegisterNo(Type type) {
    App app = Sys.app;
    int rIdx = 1;

    // First fit: with indices 1 and 2 taken, 3 is returned; 0 means all 16 are used. The caller
    // cannot match itself while its register is still 0.
    while((rIdx <= 16 ? 1 : 0) == 1) {
      if(search(app, type, rIdx) == 0) { 
        return rIdx;
      } else {
        rIdx = rIdx + 1; 
      }
    }
    return 0;
  }


  public void _iInit() {
    super._iInit();
    type = KitConst.typeSingleInstanceComponent;
    register = 0;
    addr = 0;
  }
  
}

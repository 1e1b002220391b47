/*
 * Out carries one string result. _iInit leaves it untouched, so Out stays null until assigned.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;

/**
 * Result-only holder shared by successive string reads; copy Out before the next call.
 */
public class Param__Str {

    public StrRef Out;
  
    
    public void _iInit() {
      return;
    }
  
  }

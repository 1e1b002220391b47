/*
 * Plain holder for four start and stop hour/minute windows, numbered 1 to 4, with no logic of its
 * own; _iInit leaves every field at its Java default.
 */
package teltaria.vm.easyioComponent;

public class SDDayZoneSet 
{
	public byte startHour1;
    public byte startMin1;
    public byte stopHour1;
    public byte stopMin1; 
    public byte startHour2; 
    public byte startMin2; 
    public byte stopHour2;
    public byte stopMin2; 
    public byte startHour3; 
    public byte startMin3; 
    public byte stopHour3; 
    public byte stopMin3; 
    public byte startHour4; 
    public byte startMin4; 
    public byte stopHour4; 
    public byte stopMin4;
    
    public void _iInit() 
    {
	}
}

/*
 * Plain holder of sixteen public, mutable references: five ValueProvider and eleven
 * DependencyProvider. It declares no methods of its own. Every field starts null and is set
 * directly by whoever fills it in.
 */
package unnamed;

public final class ViewStateHolder implements StateHolder
{
    public ValueProvider primaryValue;
    public ValueProvider secondaryValue;
    public DependencyProvider firstDependency;
    public DependencyProvider secondDependency;
    public ValueProvider tertiaryValue;
    public DependencyProvider thirdDependency;
    public ValueProvider quaternaryValue;
    public DependencyProvider fourthDependency;
    public ValueProvider quinaryValue;
    public DependencyProvider fifthDependency;
    public DependencyProvider sixthDependency;
    public DependencyProvider seventhDependency;
    public DependencyProvider eighthDependency;
    public DependencyProvider ninthDependency;
    public DependencyProvider tenthDependency;
    public DependencyProvider eleventhDependency;
}

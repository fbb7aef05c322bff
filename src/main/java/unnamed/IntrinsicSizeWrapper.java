/*
 * Wraps a Measurable so that parent data and the intrinsic-size queries pass straight through,
 * while measure never measures the child. Instead, measure returns a Constraints2 whose size on
 * one axis is the child's min or max intrinsic size and whose size on the other axis is the
 * incoming maximum, or 32767 when that axis is unbounded. variant chooses which family of
 * Dimension and IntrinsicMode enums the two Enum fields are cast to in measure, and it is also
 * passed on as the Constraints2's third argument.
 */
package unnamed;

public final class IntrinsicSizeWrapper implements Measurable {
   /**
    * 0 and 1 select the first two enum families. Any other value selects the third family and tags
    * the result with 2.
    */
   public final int variant;
   public final Measurable measurable;
   /**
    * Stored as a plain Enum and cast in measure. It must belong to the mode enum that matches
    * variant, or measure throws ClassCastException.
    */
   public final Enum intrinsicSize;
   /**
    * Also cast in measure, to the Dimension enum for variant. Its Width constant picks the width
    * branch, and any other constant picks the height branch.
    */
   public final Enum dimension;
   public IntrinsicSizeWrapper(Measurable measurable, Enum intrinsicSize, Enum dimension, int variant){
      super();
      this.variant = variant;
      this.measurable = measurable;
      this.intrinsicSize = intrinsicSize;
      this.dimension = dimension;
   }
   @Override
   public final Object getParentData(){
      // Every variant forwards in the same way, so the wrapper never alters parent data.
      switch(variant) {
         case 0: 
            return this.measurable.getParentData();
         case 1: 
            return this.measurable.getParentData();
         default: 
            return this.measurable.getParentData();
      }
   }
   @Override
   public final int minIntrinsicHeight(int width){
      // The intrinsic queries are delegated unchanged in every variant. Only measure differs from
      // the wrapped child.
      switch(variant) {
         case 0: 
            return this.measurable.minIntrinsicHeight(width);
         case 1: 
            return this.measurable.minIntrinsicHeight(width);
         default: 
            return this.measurable.minIntrinsicHeight(width);
      }
   }
   @Override
   public final int maxIntrinsicHeight(int width){
      switch(variant) {
         case 0: 
            return this.measurable.maxIntrinsicHeight(width);
         case 1: 
            return this.measurable.maxIntrinsicHeight(width);
         default: 
            return this.measurable.maxIntrinsicHeight(width);
      }
   }
   @Override
   public final int minIntrinsicWidth(int height){
      switch(variant) {
         case 0: 
            return this.measurable.minIntrinsicWidth(height);
         case 1: 
            return this.measurable.minIntrinsicWidth(height);
         default: 
            return this.measurable.minIntrinsicWidth(height);
      }
   }
   @Override
   public final int maxIntrinsicWidth(int height){
      switch(variant) {
         case 0: 
            return this.measurable.maxIntrinsicWidth(height);
         case 1: 
            return this.measurable.maxIntrinsicWidth(height);
         default: 
            return this.measurable.maxIntrinsicWidth(height);
      }
   }
   @Override
   public final Placeable measure(long constraints){
      // Only the child's intrinsic queries are called here. The child's own measure is never
      // invoked.
      int variant = this.variant;
      Enum mode = this.intrinsicSize;
      Enum dim = this.dimension;
      Measurable measurable = this.measurable;
      // Used for a side that has no bound.
      int unbounded = 32767;
      switch(variant) {
         case 0: {
            Dimension dimension = (Dimension)dim;
            IntrinsicMode intrinsicMode = (IntrinsicMode)mode;
            IntrinsicMode max = IntrinsicMode.Max;
            Constraints2 result;
            // Width branch: the child's intrinsic width is taken at the incoming max height. For
            // example, with Max mode, a bounded max height of 200 and maxIntrinsicWidth(200)
            // returning 80, the result is Constraints2(80, 200, 0).
            if(dimension == Dimension.Width) {
               // Any mode other than Max is treated as Min.
               int width = intrinsicMode == max ? measurable.maxIntrinsicWidth(ConstraintUtils.maxHeight(constraints)) : measurable.minIntrinsicWidth(ConstraintUtils.maxHeight(constraints));
               int height = ConstraintUtils.hasBoundedHeight(constraints) ? ConstraintUtils.maxHeight(constraints) : unbounded;
               result = new Constraints2(width, height, 0);
            } else {
               // Height branch: the child's intrinsic height is taken at the incoming max width.
               // When the width is unbounded, the width falls back to 32767.
               int height = intrinsicMode == max ? measurable.maxIntrinsicHeight(ConstraintUtils.maxWidth(constraints)) : measurable.minIntrinsicHeight(ConstraintUtils.maxWidth(constraints));
               int width = ConstraintUtils.hasBoundedWidth(constraints) ? ConstraintUtils.maxWidth(constraints) : unbounded;
               result = new Constraints2(width, height, 0);
            }
            return result;
         }
         case 1: {
            // Same logic as variant 0, using the B enums and tag 1.
            DimensionB dimension = (DimensionB)dim;
            IntrinsicModeB intrinsicMode = (IntrinsicModeB)mode;
            IntrinsicModeB max = IntrinsicModeB.Max;
            Constraints2 result;
            if(dimension == DimensionB.Width) {
               int width = intrinsicMode == max ? measurable.maxIntrinsicWidth(ConstraintUtils.maxHeight(constraints)) : measurable.minIntrinsicWidth(ConstraintUtils.maxHeight(constraints));
               int height = ConstraintUtils.hasBoundedHeight(constraints) ? ConstraintUtils.maxHeight(constraints) : unbounded;
               result = new Constraints2(width, height, 1);
            } else {
               int height = intrinsicMode == max ? measurable.maxIntrinsicHeight(ConstraintUtils.maxWidth(constraints)) : measurable.minIntrinsicHeight(ConstraintUtils.maxWidth(constraints));
               int width = ConstraintUtils.hasBoundedWidth(constraints) ? ConstraintUtils.maxWidth(constraints) : unbounded;
               result = new Constraints2(width, height, 1);
            }
            return result;
         }
         default: {
            // Same logic again, using the C enums and tag 2.
            DimensionC dimension = (DimensionC)dim;
            IntrinsicModeC intrinsicMode = (IntrinsicModeC)mode;
            IntrinsicModeC max = IntrinsicModeC.Max;
            Constraints2 result;
            if(dimension == DimensionC.Width) {
               int width = intrinsicMode == max ? measurable.maxIntrinsicWidth(ConstraintUtils.maxHeight(constraints)) : measurable.minIntrinsicWidth(ConstraintUtils.maxHeight(constraints));
               int height = ConstraintUtils.hasBoundedHeight(constraints) ? ConstraintUtils.maxHeight(constraints) : unbounded;
               result = new Constraints2(width, height, 2);
            } else {
               int height = intrinsicMode == max ? measurable.maxIntrinsicHeight(ConstraintUtils.maxWidth(constraints)) : measurable.minIntrinsicHeight(ConstraintUtils.maxWidth(constraints));
               int width = ConstraintUtils.hasBoundedWidth(constraints) ? ConstraintUtils.maxWidth(constraints) : unbounded;
               result = new Constraints2(width, height, 2);
            }
            return result;
         }
      }
   }
}

/*
 * Produces one WorkManager data access object, chosen by an integer code and built over the
 * WorkDatabase_Impl given at construction. Each call to apply creates a new instance.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

public final class DaoFactory implements Disposable {
    public final int type;
    public final WorkDatabase_Impl database;

    public DaoFactory(WorkDatabase_Impl workDatabase, int type) {
        this.type = type;
        this.database = workDatabase;
    }

    @Override
    public final Object apply() {
        int type = this.type;
        WorkDatabase_Impl db = this.database;
        // Codes 0 to 5 pick the spec, dependency, tag, system-id, name and progress DAOs in that
        // order; every other value, including negatives, falls through to PreferenceDao_Impl.
        if (type == 0) {
            return new WorkSpecDao_Impl(db);
        } else if (type == 1) {
            return new DependencyDao_Impl(db);
        } else if (type == 2) {
            return new WorkTagDao_Impl(db);
        } else if (type == 3) {
            return new SystemIdInfoDao_Impl(db);
        } else if (type == 4) {
            return new WorkNameDao_Impl(db);
        } else if (type == 5) {
            return new WorkProgressDao_Impl(db);
        } else {
            return new PreferenceDao_Impl(db);
        }
    }
}

package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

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
        if (type == 0) {
            return new WorkSpecAccess(db);
        } else if (type == 1) {
            return new DependencyAccess(db);
        } else if (type == 2) {
            return new WorkTagAccess(db);
        } else if (type == 3) {
            return new SystemIdAccess(db);
        } else if (type == 4) {
            return new WorkNameAccess(db);
        } else if (type == 5) {
            return new WorkProgressAccess(db);
        } else {
            return new PreferenceAccess(db);
        }
    }
}

/*
 * Wraps the LocalDatabase for the local side of MediaRepository and adds no behaviour.
 */
package local

import com.demo.base.project.data.source.local.LocalDatabase

class LocalRepository(val database: LocalDatabase)

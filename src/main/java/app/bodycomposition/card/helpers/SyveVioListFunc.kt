package app.bodycomposition.card.helpers

import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition
import rx.functions.FuncN

object SyveVioListFunc : FuncN<List<SyveVioDefinition>> {

    override fun call(vararg args: Any?): List<SyveVioDefinition> {
        val allMetrics = mutableListOf<SyveVioDefinition>()

        // Every argument must be a SyveVioDefinition, or the cast throws. Input order is kept.
        args.forEach { arg ->
            val syveVio = arg as SyveVioDefinition
            allMetrics.add(syveVio)
        }

        return allMetrics
    }
}

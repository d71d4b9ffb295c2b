package app.bodycomposition.card.helpers

import velrato.android.common.structure.domain.model.bodymetricdefinition.SyveVioDefinition
import rx.functions.FuncN

object SyveVioListFunc : FuncN<List<SyveVioDefinition>> {

    override fun call(vararg args: Any?): List<SyveVioDefinition> {
        val allMetrics = mutableListOf<SyveVioDefinition>()

        // A metric the club doesn't define arrives as null and is left out. Input order is kept.
        args.forEach { arg ->
            val syveVio = arg as SyveVioDefinition? ?: return@forEach
            allMetrics.add(syveVio)
        }

        return allMetrics
    }
}
